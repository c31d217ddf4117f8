/*
 * Activity that shows a department tree, lets the user check departments and then returns or
 * forwards the choice, depending on an int mode. The presenter loads departments and calls back
 * showLoading, showDepartments, showEmpty or an error state on the status view; showDepartments
 * creates DepartmentListFragment on the first load and reuses it afterwards. Checks in the
 * fragment reach the presenter through onDepartmentChecked, and the fragment's save button calls
 * save, whose branch depends on mode and joinPayload. Results leave through returnResult or
 * onDepartmentUpdated, each of which sets RESULT_OK and finishes, and any StaffHolder event on
 * EventBus also finishes the activity.
 */
package com.privovio.user.ui.department.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.model.StaffHolder;
import com.privovio.data.models.notification.message.payload.StaffJoinPayload;
import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.DepartmentNode;
import com.privovio.data.models.user.Role;
import com.privovio.user.R;
import com.privovio.user.R2;
import com.privovio.user.di.UserComponentProvider;

import app.core.log.AnalyticsTracker;
import app.core.router.RouteRequest;
import app.core.router.Router;
import app.mvp.MvpActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

public class DepartmentListActivity extends MvpActivity<DepartmentListPresenter> implements DepartmentListView, DepartmentListFragment.OnDepartmentCheckedListener {
    @BindView(R2.id.statusView)
    MultipleStatusView statusView;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;

    @BindView(R2.id.llRoot)
    LinearLayout llRoot;

    Role chooseRole;

    /**
     * Picks the title, the save branch and the fragment's button wording, which reads as move when
     * the value is 3. The values tested are 0, 1, 3, 4 and 5.
     */
    int mode;
    StaffJoinPayload joinPayload;
    String selectedId;

    /**
     * returnResult uses this for the success toast, so it must be set before a result with
     * dataType 0 or 1 or a join payload arrives.
     */
    ErrorToaster toaster;
    ErrorToaster errorToaster;

    public DepartmentListActivity() {
        //统计界面访问量
        AnalyticsTracker.getInstance().getLogger("ui", "DepartmentListActivity");
    }

    @Override
    protected void initLayout() {
        // Injects this activity's dependencies from the user component.
        UserComponentProvider.INSTANCE.inject(this);
    }

    private void updateTitle() {
        // Order matters: mode 4 is tested first, then mode 0 or 1 or any join payload. So a
        // payload with mode 3 still gets the move title, and mode 5 shares its title with every
        // other mode.
        if( mode == 4){
            setTitle(R.string.user_choose_organization);
        }else if(mode == 0 || mode == 1 || joinPayload != null){
            setTitle(R.string.user_unconfig_move);
        } else if (mode == 3) {
            setTitle(R.string.user_select_superior_move);
        }else if(mode == 5){
            setTitle(R.string.user_team_select);
        }else{
            setTitle(R.string.user_team_select);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_department_list;
    }

    @Override
    public me.yokeyword.fragmentation.anim.FragmentAnimator onCreateFragmentAnimator() {
        return new me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateTitle();
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 2 opens /user/group with request code 173 instead of retrying, and
                // onActivityResult reloads when that screen returns RESULT_OK. Any other status
                // reloads directly.
                if (statusView.getViewStatus() == 2) {
                    RouteRequest request = Router.build("/user/group");
                    request.withRequestCode(173);
                    request.navigate(DepartmentListActivity.this);
                }else{
                    presenter.reloadDepartments();
                }
            }
        });
        // Registers for the StaffHolder event handled by onChooseTeamLeader. onDestroy unregisters
        // it, so the bus stops referencing the destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void save() {
        // Mode 4 opens the team leader chooser with the first checked department and chooseRole;
        // with nothing checked, it does nothing and stays open.
        if(mode == 4 ) {
            Department department = presenter.getFirstCheckedDepartment();
            if( department != null) {
                RouteRequest request = Router.build("/role_manage/choose/team_leader");
                request.with("EXTRA_DEPARTMENT", department);
                request.with("EXTRA_CHOOSE_ROLE", chooseRole);
                request.navigate(this);
            }
        }else if(mode == 5){
            // Mode 5 always returns RESULT_OK and finishes. The department extra is present only
            // when a department is checked, so callers must handle its absence.
            Department department = presenter.getFirstCheckedDepartment();
            Intent data = new Intent();
            if( department != null){
                data.putExtra("EXTRA_DEPARTMENT", department);
            }
            setResult(Activity.RESULT_OK, data);
            finish();
        }else{
            // A join push (payload and notification id) with an empty user id does nothing at all,
            // not even a plain submit.
            if (joinPayload != null && !TextUtils.isEmpty(selectedId)) {
                if (!TextUtils.isEmpty(joinPayload.getUserId())) {
                    presenter.addMemberToCheckedDepartments(joinPayload.getUserId());
                }
            } else {
                // All other cases, including a payload with an empty selectedId, use the
                // presenter's normal submit.
                presenter.submit();
            }
        }
    }

    @Override
    public void showLoading() {
        statusView.showLoading();
    }

    @Override
    public void showNetworkError() {
        statusView.showError();
    }

    @Override
    public void showLoadError() {
        statusView.showNoNetwork();
    }

    @Override
    public void showEmpty() {
        statusView.showEmpty();
    }

    @Override
    public void showDepartments(ArrayList<DepartmentNode> departments) {
        statusView.showContent();
        // Looks up the fragment in the container, so a reload updates the existing tree instead of
        // loading a second root fragment.
        DepartmentListFragment fragment = (DepartmentListFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment != null) {
            fragment.setDepartments2(departments);
        } else {
            // Mode 3 makes the fragment label its button as a move. The listener is set before the
            // fragment is loaded, so checks reach the presenter from the start.
            fragment = DepartmentListFragment.newInstance(departments, mode == 3);
            fragment.setListener(this);
            loadRootFragment(R.id.container, fragment);
        }
    }

    @Override
    public void showProgress() {
        showLoadingMessage(null);
    }

    @Override
    public void hideProgress() {
        dismissLoadingDialog();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void returnResult(ArrayList<Department> selectedDepartments, int dataType) {
        // Every path hides the progress dialog first. dataType 0 toasts before finishing, while
        // dataType 1 or any join payload finishes before toasting; both return only the data type.
        // Any other case returns the selected departments: for dataType 2 with no payload, the
        // caller gets EXTRA_SELECTED_DEPARTMENTS and no EXTRA_DATA_TYPE.
        hideProgress();
        if(dataType == 0) {
            toaster.showResToast(R.string.user_move_success);
            Intent result = new Intent();
            result.putExtra("EXTRA_DATA_TYPE", dataType);
            setResult(Activity.RESULT_OK, result);
            finish();
        }else if(dataType == 1 || joinPayload != null) {
            Intent result = new Intent();
            result.putExtra("EXTRA_DATA_TYPE", dataType);
            setResult(Activity.RESULT_OK, result);
            finish();
            toaster.showResToast(R.string.user_move_success);
        }else {
            Intent result = new Intent();
            result.putParcelableArrayListExtra("EXTRA_SELECTED_DEPARTMENTS", selectedDepartments);
            setResult(Activity.RESULT_OK, result);
            finish();
        }
    }

    @Override
    public void onDepartmentChecked(String id, boolean isChecked) {
        // Forwards each check change to the presenter, which holds the selection that
        // isSaveEnabled and getFirstCheckedDepartment read.
        presenter.onSelectionChanged(id, isChecked);
    }

    public boolean isSaveEnabled() {
        // The fragment calls this after each check change to set the save button's enabled state.
        return presenter.hasSelectedDepartments();
    }

    @Override
    public void onDepartmentUpdated(Department department, String selectedId) {
        // The selectedId parameter hides the field of the same name. A null department, or one
        // with an empty id, gives an empty list, so the result always carries the list and the id.
        ArrayList<Department> departments = new ArrayList<>();
        if (department != null && !TextUtils.isEmpty(department.getId())) {
            departments.add(department);
        }
        Intent data = new Intent();
        data.putExtra("EXTRA_SELECTED_DEPARTMENTS", departments);
        data.putExtra("EXTRA_DEPARTMENT_ID", selectedId);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if( resultCode == RESULT_OK ){
            if( requestCode == 173){
                // Reloads only for request code 173, which the retry handler in onCreate uses for
                // /user/group; other results pass through.
                presenter.reloadDepartments();
            }
        }
    }

    @Subscribe
    public void onChooseTeamLeader(StaffHolder staffHolder){
        // Any StaffHolder posted on the default bus while this activity is registered closes it,
        // whatever the mode.
        finish();
    }

    protected boolean hasToolbar() {
        return true;
    }
}
