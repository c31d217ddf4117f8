/*
 * Shows one department as a list built by DepartmentInfoController and passes the user's actions
 * on to other screens or to DepartmentInfoPresenter. The controller reports taps through the
 * Callback methods, and most of them open a route with a request code. onActivityResult turns each
 * returned result into a presenter call that either applies the chosen value or reloads the
 * department. The presenter pushes data back through showDepartment and updateDepartmentView,
 * which store currentDepartment, sync the toolbar action item and rebuild the list. The action
 * menu and its bottom sheet (move, delete, cancel) appear only after a department with a site id
 * has loaded and siteManager allows editing it.
 */
package com.privovio.user.ui.department.info;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.privovio.basebusiness.helpers.AppUtils;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.ui.base.GroupEditFragment;
import com.privovio.data.models.role.WorkerAttrs;
import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.StaffInfo;
import com.privovio.user.StringResourceIds;
import com.privovio.user.LayoutIds;
import com.privovio.user.MenuResourceIds;
import com.privovio.user.ViewIds;
import com.privovio.user.ColorResourceIds;
import com.privovio.user.di.UserComponentProvider;
import com.privovio.user.factory.business.PrivilegeValidator;
import com.privovio.user.ui.list.StaffListActivity;
import com.privovio.user.ui.selectuser.department.SelectUserMainFragment;

import app.mvp.MvpActivity;
import app.core.base.rx.RxLifecycleUtils;
import app.args.InputContentArgs;
import app.core.router.Router;

import com.afollestad.materialdialogs.MaterialDialog;

import org.michaelbel.bottomsheet.BottomSheet;
import org.michaelbel.bottomsheet.BottomSheetItem;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class DepartmentInfoActivity extends MvpActivity<DepartmentInfoPresenter> implements DepartmentInfoView, DepartmentInfoController.Callback {

  @BindView(ViewIds.tvTitle) TextView tvTitle;
  @BindView(ViewIds.toolbar) Toolbar toolbar;
  @BindView(ViewIds.rvList) RecyclerView rvList;
  @BindView(ViewIds.statusView) MultipleStatusView statusView;
  @BindView(ViewIds.llRoot) View llRoot;
  /**
   * Last non-null department the presenter delivered; onCreateOptionsMenu reads it to decide
   * whether the menu exists at all.
   */
  private Department currentDepartment;

  @Override public int getLayoutId() {
    return LayoutIds.user_activity_department_info;
  }

  @Override protected void initLayout() {
    UserComponentProvider.INSTANCE.inject(this);
  }

  private void initViews() {
    AppUtils.setStatusBarColor(this, getResources().getColor(ColorResourceIds.white));
    setLightStatusBar(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    // The activity registers as the controller's Callback so list taps reach the onXxx handlers
    // below; onDestroy clears it again.
    departmentController.setCallback(this);
    rvList.setLayoutManager(new LinearLayoutManager(this));
    rvList.setAdapter(departmentController.getAdapter());

  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViews();
  }

  /**
   * Only RESULT_OK results are handled. Codes 107, 101 and 102 carry a value back from the name
   * input, the staff list and the department picker, and that value goes to the presenter. Codes
   * 103 to 106 come from screens that may have changed the department elsewhere, so the whole
   * department is fetched again.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 107:
          presenter.setDepartmentName(data.getStringExtra("EXTRA_CONTENT"));
          break;

        case 101:
          StaffInfo leader = data.getParcelableExtra("selected_staff");
          presenter.setTeamLead(leader);
          break;

        case 102:
          ArrayList<Department> departments =
              data.getParcelableArrayListExtra("EXTRA_SELECTED_DEPARTMENTS");

          presenter.updateUpDepartment(departments);
          break;

        case 105:
        case 103:
        case 104:
        case 106:
          Log.d("wys", "acquireInfo");
          presenter.loadDepartment();
          break;
        default:
          break;
      }
    }
    // super runs for every result, handled or not.
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {

    // The action menu depends on the department's site, so nothing is inflated until a department
    // with a site id has loaded. updateDepartmentView toggles an item that already exists, and has
    // the menu created again when there is none yet.
    if (currentDepartment == null || currentDepartment.getSiteId() == null) {
      return super.onCreateOptionsMenu(menu);
    }

    if (siteManager.canEditGroup(currentDepartment.getSiteId())) {

      getMenuInflater().inflate(MenuResourceIds.menu_department_info, menu);
      final MenuItem menuItem = menu.findItem(ViewIds.menu_check);
      // The subscription is tied to DESTROY so the click stream stops with the activity, and
      // throttleFirst drops repeat taps inside the 2000 ms window.
      com.jakewharton.rxbinding2.view.RxMenuItem.clicks(menuItem)
          .throttleFirst(2000L, TimeUnit.MILLISECONDS)//2秒钟内不能重复的点击
          .compose(RxLifecycleUtils.bindUntilEvent(this, com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
          .subscribe(o -> {
            showDepartmentActionSheet();
          }, e -> {});
      // The same rule as in updateDepartmentView: the item shows only for a department that has a
      // parent id and is not a site type. The two places must stay in agreement.
      if (currentDepartment != null && !TextUtils.isEmpty(currentDepartment.getUpId()) && !currentDepartment.isSiteType()) {
        menuItem.setVisible(true);
      } else {
        menuItem.setVisible(false);
      }
    }
    return super.onCreateOptionsMenu(menu);
  }

  @Override protected void onResume() {
    super.onResume();
    //阻止recyclerview竞争焦点
    llRoot.setFocusable(true);
    llRoot.setFocusableInTouchMode(true);
    llRoot.requestFocus();
  }

  @Override protected void onDestroy() {
    // Dropping the callback keeps the controller from calling into a destroyed activity.
    departmentController.setCallback(null);
    super.onDestroy();
  }

  @Override public void showDepartment(Department department) {
    updateDepartmentView(department, false);
  }

  /**
   * Shows content, remembers a non-null department and refreshes the list. A null department
   * leaves currentDepartment and the title as they were but is still handed to the controller.
   * With pause set, the model build waits 1000 ms instead of running at once.
   */
  @Override public void updateDepartmentView(Department department, boolean pause) {
    statusView.showContent();
    if (department != null) {
      currentDepartment = department;
      Menu menu = toolbar.getMenu();
      if (menu != null) {
        MenuItem menuItem = menu.findItem(ViewIds.menu_check);
        if (menuItem != null) {
          // A department with no parent id, or one of site type, has no move or delete target, so
          // the item is hidden.
          if (TextUtils.isEmpty(department.getUpId()) || department.isSiteType()) {
            menuItem.setVisible(false);
          } else {
            menuItem.setVisible(true);
          }
        } else {
          // With no menu_check item, onCreateOptionsMenu probably ran before currentDepartment was
          // set and inflated nothing. Invalidating runs it again with the stored department.
          invalidateOptionsMenu();
        }
      }
      // fullName is preferred over name, and when both are empty the title is left unchanged.
      if (!TextUtils.isEmpty(department.getFullName())) {
        setTitle(department.getFullName());
      } else if (!TextUtils.isEmpty(department.getName())) {
        setTitle(department.getName());
      }
    }
    departmentController.setDepartment(department);
    if (pause) {
      departmentController.requestDelayedModelBuild(1000);
    } else {
      departmentController.requestModelBuild();
    }
  }

  @Override public boolean onPrepareOptionsMenu(Menu menu) {
    return super.onPrepareOptionsMenu(menu);
  }

  /**
   * Builds the action sheet from the presenter's current department. The move entry is added only
   * when it has a parent id, while delete and cancel are always added.
   */
  private void showDepartmentActionSheet() {
    BottomSheet.Builder sheet = new BottomSheet.Builder(this);
    sheet.setCancelable(true);
    String name = presenter.getDepartment() != null ? presenter.getDepartment().getName() : "";
    final Department department = presenter.getDepartment();
    String delete = getString(StringResourceIds.uum_delete);
    String move = getString(StringResourceIds.user_move);
    final int default_color = ContextCompat.getColor(this, ColorResourceIds.black_12);
    final int delete_color = ContextCompat.getColor(this, ColorResourceIds.red);

    if (!TextUtils.isEmpty(department.getUpId())) {
        BottomSheetItem item2 = new BottomSheetItem(move, default_color, null);
        sheet.addItem(item2, new View.OnClickListener() {
          @Override public void onClick(View v) {
            Department department = presenter.getDepartment();
            if (department == null) {
              return;
            }
            // A placeholder holding only the current parent id is passed as the preselected entry
            // for the picker. The picker's choice returns under request code 102 and reaches
            // presenter.updateUpDepartment.
            Department upDepartment = new Department();
            upDepartment.setId(department.getUpId());
            ArrayList<Department> departments = new ArrayList<>();
            departments.add(upDepartment);
            Router.build("/department/list")
                .withInt("EXTRA_DATA_TYPE", 3)
                .withString("EXTRA_DEPARTMENT_ID", department.getId())
                .withParcelableArrayList("EXTRA_SELECTED_DEPARTMENTS", departments)
                .withRequestCode(102)
                .navigate(DepartmentInfoActivity.this);
          }
        });
    }

    sheet.addItem(new BottomSheetItem(delete, delete_color, null), new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Deletion of the current department runs only after the dialog's positive button; a
        // successful delete ends in onDeleted.
        new MaterialDialog.Builder(DepartmentInfoActivity.this).content(StringResourceIds.user_department_delete_hint)
            .positiveText(StringResourceIds.uum_delete)
            .negativeText(StringResourceIds.uum_cancel)
            .onPositive(
                (dialog, which) -> presenter.deleteCurrentDepartment())
            .show();
      }
    });

    sheet.addItem(new BottomSheetItem(getString(StringResourceIds.uum_cancel), default_color, null),
        new View.OnClickListener() {
          // Tapping cancel runs no action.
          @Override public void onClick(View v) {

          }
        });
    sheet.show();
  }

  @Override public void showLoading() {
    super.showLoading();
  }

  @Override public void hideLoading() {
    dismissLoadingDialog();
  }

  @Override public boolean dispatchTouchEvent(MotionEvent ev) {
    // Touching outside the focused input clears focus and hides the keyboard
    View view = getCurrentFocus();
    // getGlobalVisibleRect gives screen coordinates, so they are compared with getRawX and getRawY
    // rather than the view-relative getX and getY. The event is still dispatched whatever the
    // outcome.
    if (view != null && view instanceof EditText) {
      Rect r = new Rect();
      view.getGlobalVisibleRect(r);
      int rawX = (int) ev.getRawX();
      int rawY = (int) ev.getRawY();
      if (!r.contains(rawX, rawY)) {
        view.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
      }
    }
    return super.dispatchTouchEvent(ev);
  }

  @Override public void onDepartmentNameClick(String name) {
    // Opens the text input prefilled with the current name; the edited text returns as
    // EXTRA_CONTENT under code 107.
    Router.build("/input/content")
        .withParcelable("mvrx:arg",
            new InputContentArgs(StringResourceIds.user_department_team_name,
                StringResourceIds.user_department_team_name, name,
                30, 1))
        .withRequestCode(107)
        .navigate(this);
  }

  @Override public void onMemberClick(StaffInfo member) {
    if (member != null) {
      Router.build("/user/detail")
          .withString("EXTRA_STAFF_ID", member.getId())
          .withRequestCode(106)
          .navigate(this);
    }
  }

  @Override
  public void onAddMember(Department department) {
    // The presenter's member attributes travel with the department so the chooser can show the
    // current state. Returning with code 103 triggers a reload.
    ArrayList<WorkerAttrs> memberattrs = presenter.getMemberAttrs();
    Router.build("/role_manage/choose/role_member")
        .withInt("EXTRA_CHOOSE_MEMBER_TYPE", 6)
        .withParcelable("EXTRA_DEPARTMENT", department)
        .withParcelableArrayList("EXTRA_WORKER_ATTRS", memberattrs)
        .withRequestCode(103)
        .navigate(this);
  }

  @Override public void onMemberDelete(StaffInfo member) {
    new MaterialDialog.Builder(DepartmentInfoActivity.this).content(StringResourceIds.user_department_delete_member_hint)
        .positiveText(StringResourceIds.uum_delete)
        .negativeText(StringResourceIds.uum_cancel)
        .onPositive(
            (dialog, which) -> presenter.removeMember(member))
        .show();
  }

  @Override public void onAddSubTeam(Department department) {
    // The new sub-department gets the tapped department's id as its parent, or an empty parent id
    // when that department is null.
    GroupEditFragment groupEditFragment = new GroupEditFragment();
    groupEditFragment.setSaveListener(new GroupEditFragment.OnSaveListener() {
      @Override public void onSave(String groupName) {
        Department newDepartment = new Department();
        newDepartment.setUpId(department == null ? "" : department.getId());
        newDepartment.setName(groupName);
        presenter.addSubDepartment(newDepartment);
      }
    });
    groupEditFragment.show(getSupportFragmentManager(), "GroupEditFragment");
  }

  @Override public void onLeaderClick(ArrayList<StaffInfo> staffInfos, StaffInfo staffInfo,
      Department department) {
    // The current leader is passed as the preselected item. The chosen StaffInfo returns under
    // code 101 as selected_staff and becomes the team lead.
    Router.build("/staff/list")
        .withParcelableArrayList(StaffListActivity.dataKey, staffInfos)
        .withParcelable(StaffListActivity.selectedKey, staffInfo)
        .withParcelable(StaffListActivity.departmentIdKey, department)
        .withRequestCode(101)
        .navigate(this);
  }

  @Override public void onMembersTitleClick(ArrayList<StaffInfo> selectedList, StaffInfo selectedItem, Department departmentId) {
    // Shown as a dialog fragment with no request code, so onActivityResult does not reload
    // anything after it.
    SelectUserMainFragment.Companion.newInstance(selectedList, selectedItem, departmentId)
            .show(getSupportFragmentManager(), "SelectUserFragment");
  }

  @Override public void onSubTeamClick(final Department department) {
    // Asks for confirmation, then deletes the tapped sub-department rather than the current one.
    new MaterialDialog.Builder(DepartmentInfoActivity.this).content(StringResourceIds.user_department_delete_hint)
        .positiveText(StringResourceIds.uum_delete)
        .negativeText(StringResourceIds.uum_cancel)
        .onPositive(
            (dialog, which) -> presenter.deleteDepartment(department))
        .show();
  }

  @Override public void onSubTeamAction(Department subTeam) {
    // Sub-teams without an id are ignored. Code 105 makes this screen reload when the opened
    // screen returns RESULT_OK.
    if (subTeam != null && !TextUtils.isEmpty(subTeam.getId())) {
      Router.build("/department/info")
          .withString("EXTRA_DEPARTMENT_ID", subTeam.getId())
          .withRequestCode(105)
          .navigate(this);
    }
  }

  @Override public void onShowAllMembers(ArrayList<StaffInfo> allMembers, StaffInfo selectedItem,
      Department departmentId) {
    // Unlike onLeaderClick, this sets showAllKey, and the result under 104 only triggers a reload.
    Router.build("/staff/list")
        .withParcelableArrayList(StaffListActivity.dataKey, allMembers)
        .withParcelable(StaffListActivity.departmentIdKey, departmentId)
        .withParcelable(StaffListActivity.selectedKey, selectedItem)
        .withBoolean(StaffListActivity.showAllKey, true)
        .withRequestCode(104)
        .navigate(this);
  }

  @Override public void finishSaving() {
    // Same keyboard dismissal as dispatchTouchEvent, but without the touch-position test.
    View view = getCurrentFocus();
    if (view != null && view instanceof EditText) {
      view.clearFocus();
      InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  @Override public void onDeleted() {
    finish();
  }

  @Override public void finish() {
    // Every exit reports RESULT_OK, so a caller that reloads on RESULT_OK (as onActivityResult
    // does for code 105) refreshes even when nothing was changed here.
    setResult(RESULT_OK);
    super.finish();
  }

  /**
   * Decides from the department's site id whether the action menu is inflated.
   */
  PrivilegeValidator siteManager;
  /**
   * Supplies the RecyclerView adapter, receives each department and builds the rows.
   */
  DepartmentInfoController departmentController;
  ErrorToaster baseTitleBar;

}
