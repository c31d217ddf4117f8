/*
 * Screen for picking a role, either to add it to a given user or to hand it back to the caller. A
 * presenter loads the roles and calls the view methods below, which feed the Epoxy controller and
 * switch the status view. Selecting a role runs a permission check, then one of four paths: a
 * member picker for door-access types, a site picker for site-range roles, a direct add through
 * the presenter when a user id is present, or an immediate return of the role. Results come back
 * through onActivityResult, an EventBus post, or both.
 */
package com.privovio.rolemanage.ui.rolegroup.rolegrouplist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.privovio.rolemanage.ViewIds;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.privovio.basebusiness.model.Credentials;
import com.privovio.basebusiness.model.Result;
import com.privovio.basebusiness.model.RoleList;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.data.models.role.WorkerAttrs;
import com.privovio.data.models.user.Role;
import com.privovio.rolemanage.RoleManageDrawableRes;
import com.privovio.rolemanage.RoleManageResources;
import com.privovio.rolemanage.RoleManageResources2;
import com.privovio.rolemanage.di.RoleManageComponentFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoleAddActivity extends app.mvp.MvpActivity<RoleGroupPresenter> implements RoleGroupView {
    @BindView(ViewIds.fl)
    FrameLayout fl;
    RoleGroupController mController;
    /**
     * Lets onResume skip reloading on the first resume only.
     */
    private boolean mFirstResume = true;
    PermissionChecker mPrivilegeValidator;
    @BindView(ViewIds.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Roles already held. They are passed to the controller to mark added rows, and scanned for
     * attribute ids and worker ids.
     */
    List<Role> mRoles;
    /**
     * Remembered on selection, so the site picker's result can be turned into roles for it.
     */
    private Role mSelectedRole = null;
    @BindView(ViewIds.rvList)
    RecyclerView rvList;
    @BindView(ViewIds.statusView)
    MultipleStatusView statusView;
    @BindView(ViewIds.toolbar)
    Toolbar toolbar;
    /**
     * Null or empty means picked roles are returned to the caller instead of being added to a
     * user.
     */
    String mUserId;

    @org.greenrobot.eventbus.Subscribe
    public void addAreaSuccess(Result result) {
        // Any posted Result closes this screen, including the one onActivityResult posts after the
        // site picker.
        finish();
    }

    /**
     * Gathers the attribute ids of held site-range roles whose id equals the given one. For
     * example, held roles (r1, site range, attr s1), (r1, site range, attr s2) and (r2, …) with id
     * r1 give [s1, s2]. A null mRoles gives an empty list.
     */
    private ArrayList<String> collectAttributeIds(String id) {
        ArrayList<String> attrIds = new ArrayList<>();
        if (this.mRoles != null) {
            for (Role role : this.mRoles) {
                if (role != null && role.isSiteRange() && TextUtils.equals(id, role.getId())) {
                    attrIds.add(role.getAttributeId());
                }
            }
        }
        return attrIds;
    }

    private void finishWithRoles(List<Role> roles) {
        // Subscribers to RoleList receive the chosen roles; the caller gets no activity result
        // from this path.
        org.greenrobot.eventbus.EventBus.getDefault().post(new RoleList(roles));
        finish();
    }

    @org.greenrobot.eventbus.Subscribe
    public void onAddTeamLeaderSuccess(Credentials result) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return RoleManageResources.activity_role_add;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Code 1 is the member picker; its data is copied into this screen's result before
            // closing.
            if (requestCode == 1) {
                setResult(RESULT_OK, new Intent(data));
                finish();
            } else if (requestCode == 2) {
                // Without a user id, each picked site becomes a copy of the selected role carrying
                // the triple's first and second values and the location tag, so two sites give two
                // roles. If nothing came back or no role was selected, the screen stays open.
                if (isUserIdEmpty()) {
                    List<app.args.ParcelableTriple> siteResults = data == null ? null : data.getParcelableArrayListExtra("EXTRA_CHOOSE_SITE_RESULT");
                    if (siteResults != null && this.mSelectedRole != null) {
                        List<Role> selectedRoles = new ArrayList<>();
                        for (app.args.ParcelableTriple triple : siteResults) {
                            selectedRoles.add(new Role(this.mSelectedRole, (String) triple.getFirst(), (String) triple.getSecond(), "location"));
                        }
                        finishWithRoles(selectedRoles);
                        return;
                    }
                    return;
                }
                // With a user id, the site picker was told to add immediately, so only the Result
                // event is posted before closing.
                org.greenrobot.eventbus.EventBus.getDefault().post(new Result());
                finish();
            }
        }
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected void initLayout() {
        RoleManageComponentFactory.instance.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the frame's foreground fully transparent.
        this.fl.getForeground().setAlpha(0);
        getSupportActionBar().setHomeAsUpIndicator(RoleManageDrawableRes.uum_toolbar_close);
        if (this.presenter.isDoorAccessType()) {
            getSupportActionBar().setTitle(RoleManageResources2.role_admin_add_title);
        }
        // Add mode makes the controller check permission per row and mark held roles; both must be
        // set before the presenter delivers data.
        this.mController.setRoleAdd(true);
        this.mController.setAddedRoles(this.mRoles);
        this.mController.setCallback(new RoleGroupCallbackAdapter() {
            @Override
            public void onRoleSelected(Role role) {
                // Rows that fail the permission check are ignored; the controller uses the same
                // check to show them disabled.
                if (role != null && RoleAddActivity.this.mPrivilegeValidator.canAccessWithRolesAndSite(null, Collections.singletonList(role), null)) {
                    RoleAddActivity.this.mSelectedRole = role;
                    if (RoleAddActivity.this.presenter.isDoorAccessType()) {
                        String roleSystemKey = role.getSystemKey();
                        ArrayList<WorkerAttrs> workerAttrsList = new ArrayList<>();
                        // The worker ids of every held role that shares the selected role's system
                        // key go to the member picker, each paired with an empty first value.
                        for (Role role1 : RoleAddActivity.this.mRoles) {
                            if (!TextUtils.equals(roleSystemKey, role1.getSystemKey())) {
                                continue;
                            } else {
                                workerAttrsList.add(new WorkerAttrs("", role1.getRoleWorkerId()));
                            }
                        }
                        app.core.router.RouteRequest request = app.core.router.Router.build("/role_manage/choose/role_member");
                        request.with("EXTRA_WORKER_ATTRS", workerAttrsList);
                        request.withInt("EXTRA_CHOOSE_MEMBER_TYPE", 7);
                        request.with("EXTRA_CHOOSE_ROLE", role);
                        // Code 1 sends the picker's result to the first branch of
                        // onActivityResult.
                        request.withRequestCode(1);
                        request.navigate(RoleAddActivity.this);
                        return;
                    }
                    boolean directlyAdd = !RoleAddActivity.this.isUserIdEmpty();
                    // A site-range role always goes through the site picker. With directlyAdd set,
                    // the picker also gets the user id.
                    if (role.isSiteRange()) {
                        app.core.router.RouteRequest request = app.core.router.Router.build("/role_manage/choose/site");
                        // Code 2 brings the picked sites back to onActivityResult.
                        request.withRequestCode(2);
                        request.with("EXTRA_CHOOSE_SITE_UNABLE_ID", RoleAddActivity.this.collectAttributeIds(role.getId()));
                        request.withBoolean("EXTRA_CHOOSE_SITE_ADD_IMMEDIATELY", directlyAdd);
                        request.with("EXTRA_CHOOSE_SITE_ROLE", role);
                        if (directlyAdd) {
                            request.with("EXTRA_CHOOSE_SITE_USER_ID", RoleAddActivity.this.mUserId);
                        }
                        request.navigate(RoleAddActivity.this);
                    } else if (directlyAdd) {
                        // Adds the role for the user through the presenter; this screen stays open
                        // here.
                        RoleAddActivity.this.presenter.addRoleMember(RoleAddActivity.this.mUserId, role);
                    } else {
                        RoleAddActivity.this.finishWithRoles(Collections.singletonList(role));
                    }
                }
            }
        });
        this.rvList.setLayoutManager(new LinearLayoutManager(this));
        this.rvList.setAdapter(this.mController.getAdapter());
        this.statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RoleAddActivity.this.presenter.reload();
            }
        });
        this.refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                RoleAddActivity.this.presenter.load();
            }
        });
        this.refreshLayout.setEnableLoadMore(false);
        // Registered at the end of onCreate and unregistered in onDestroy, so Result and
        // Credentials events close the screen only while it exists.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        // The first resume, right after onCreate, skips loading; every later one, such as after
        // returning from a picker, reloads the list.
        if (this.mFirstResume) {
            this.mFirstResume = false;
        } else {
            this.presenter.load();
        }
        super.onResume();
    }

    @Override
    public void onCancel() {
        // onCancel shows the status view's loading state, while onRetry dismisses the loading
        // dialog.
        this.statusView.showLoading();
    }

    @Override
    public void onRetry() {
        dismissLoadingDialog();
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void onRoleMemberAdded() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showEmpty() {
        // Each state method stops the pull-to-refresh indicator before switching the status view.
        this.refreshLayout.finishRefresh();
        this.statusView.showEmpty();
    }

    @Override
    public void showLoadError() {
        this.refreshLayout.finishRefresh();
        this.statusView.showError();
    }

    @Override
    public void showNetworkError() {
        this.refreshLayout.finishRefresh();
        this.statusView.showNoNetwork();
    }

    @Override
    public void showRoleGroups(List<Role> roles) {
        this.refreshLayout.finishRefresh();
        this.statusView.showContent();
        // setData rebuilds the rows through the controller's buildModels.
        this.mController.setData(roles);
    }

    private boolean isUserIdEmpty() {
        // True for null as well as for an empty id.
        return TextUtils.isEmpty(this.mUserId);
    }
}
