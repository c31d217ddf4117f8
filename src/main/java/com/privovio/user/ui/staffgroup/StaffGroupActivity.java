/*
 * Shows the department tree for group management and routes user actions on it. Data arrives from
 * the presenter through the StaffGroupView callbacks. These hand whole node lists or single
 * changes to StaffGroupController and switch the status view between loading, error and content.
 * Item menu taps come back from the controller through its Callback and open a popup. The popup
 * leads to dialogs or a department picker whose choices go to the presenter or, for moves,
 * straight to the controller. Any confirmed change sets dataChanged, which finish turns into
 * broadcast events and an OK result.
 */
package com.privovio.user.ui.staffgroup;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.model.Update;
import com.privovio.basebusiness.model.Version;
import com.privovio.basebusiness.ui.base.GroupEditFragment;
import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.DepartmentNode;
import com.privovio.user.ColorIds;
import com.privovio.user.LayoutIds;
import com.privovio.user.StringResourceIds;
import com.privovio.user.ViewIds;
import com.privovio.user.di.UserComponentProvider;

import com.afollestad.materialdialogs.MaterialDialog;

import app.core.log.AnalyticsTracker;
import app.core.router.RouteRequest;
import app.core.router.Router;
import app.mvp.MvpActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class StaffGroupActivity extends MvpActivity<StaffGroupPresenter> implements StaffGroupView,
    StaffGroupController.Callback {
  @BindView(ViewIds.toolbar)
  Toolbar toolbar;
  StaffGroupController controller;
  @BindView(ViewIds.rvList)
  RecyclerView rvList;
  @BindView(ViewIds.statusView)
  MultipleStatusView statusView;
  PermissionChecker privilegeChecker;
  ErrorToaster toaster;

  /**
   * Set as soon as the user confirms a save, delete or move, before the presenter or picker
   * reports the outcome; read only in finish.
   */
  private boolean dataChanged = false;

  static {
    AnalyticsTracker.getInstance().getLogger("ui", "StaffGroupActivity");
  }

  /**
   * Opens an empty edit dialog; on save it builds a department whose upId is the tapped
   * department's id, copies that department's site, trims the entered name and hands the result to
   * the presenter.
   */
  private void showAddGroupDialog(Department department) {
    if (department == null) {
      return;
    }
    GroupEditFragment fragment = new GroupEditFragment();
    fragment.setSaveListener(new GroupEditFragment.OnSaveListener() {
      @Override
      public void onSave(String name) {
        dataChanged = true;
        Department dep = new Department();
        dep.setUpId(department == null ? "" : department.getId());
        dep.setSiteId(department.getSiteId());
        dep.setName(name.trim());
        presenter.deleteDepartment(dep);
      }
    });
    fragment.show(getSupportFragmentManager(), "GroupEditFragment");
  }

  private void onDeleteMenuClick(Department department) {
    showDeleteConfirm(department);
  }

  /**
   * Opens the department picker with the current parent preselected, represented by a Department
   * that carries only the upId as its id; onActivityResult reads the same extra keys back from the
   * returned intent.
   */
  private void moveDepartment(Department department) {
    if (department == null) {
      return;
    }

    Department upDepartment = new Department();
    upDepartment.setId(department.getUpId());
    ArrayList<Department> selected = new ArrayList<>();
    selected.add(upDepartment);
    RouteRequest builder = Router.build("/department/list");
    builder.withInt("EXTRA_DATA_TYPE", 3);
    builder.withString("EXTRA_DEPARTMENT_ID", department.getId());
    builder.withParcelableArrayList("EXTRA_SELECTED_DEPARTMENTS", selected);
    // request code 101 is handled in onActivityResult
    builder.withRequestCode(101);
    builder.navigate(this);
  }

  @Override
  protected void initLayout() {
    // controller, toaster and privilegeChecker are never assigned in this class, so this injection
    // must run before onCreate uses them.
    UserComponentProvider.INSTANCE.inject(this);
  }

  @Override
  public void showDepartmentMenu(Department department, View anchor, int showFlag) {
    StaffGroupOpPopup presenter = new StaffGroupOpPopup(this, showFlag);
    int[] location = new int[2];
    anchor.getLocationInWindow(location);
    presenter.show(anchor, location[1], () -> {
      onDeleteMenuClick(department);
      return null;
    }, () -> {
      showRenameDialog(department);
      return null;
    }, () -> {
      showAddGroupDialog(department);
      return null;
    }, () -> {
      moveDepartment(department);
      return null;
    });
  }

  @Override
  public void onDepartmentLoaded(Department department) {
    controller.addDepartment(department);
    toaster.showToast(getString(StringResourceIds.user_add_group_success));
  }

  @Override
  public void onDepartmentDismissed(String departmentId) {
    controller.delNode(departmentId);
    toaster.showToast(getString(StringResourceIds.user_del_group_success));
  }

  @Override
  public void onDepartmentUpdated(String id, String newName) {
    controller.updateName(id, newName);
    toaster.showToast(getString(StringResourceIds.user_rename_group_success));
  }

  public void showRenameDialog(Department department) {
    if (department == null) {
      return;
    }

    GroupEditFragment fragment = GroupEditFragment.newInstance(department.getName());
    fragment.setSaveListener(new GroupEditFragment.OnSaveListener() {
      @Override
      public void onSave(String name) {
        dataChanged = true;
        presenter.updateDepartmentName(department.getId(), name.trim());
      }
    });
    fragment.show(getSupportFragmentManager(), "GroupEditFragment");
  }

  @Override
  public void hideSaveProgress() {
    showLoading();
  }

  /**
   * Only the positive button has an action: it sets dataChanged and passes the department id to
   * the presenter; cancelling leaves everything unchanged.
   */
  public void showDeleteConfirm(Department department) {
    MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
    builder.content(StringResourceIds.user_unconfig_del_confirm);

    builder.positiveText(StringResourceIds.uum_ok);
    builder.negativeText(StringResourceIds.uum_cancel);
    builder.onPositive((dialog, which) -> {
      dataChanged = true;
      presenter.dismissDepartment(department.getId());
    });
    builder.show();
  }

  @Override
  public void showSaveSuccess() {
    dismissLoadingDialog();
  }

  @Override
  public void showLoadingView() {
    statusView.showLoading();
  }

  @Override
  public void showLoadError() {
    statusView.showError();
  }

  @Override
  public void showEmpty() {
    statusView.showContent();
    controller.requestModelBuild();
  }

  @Override
  public void finish() {
    if (dataChanged) {
      EventBus.getDefault().post(new Version());
      EventBus.getDefault().post(new Update());
      setResult(RESULT_OK);
    }
    super.finish();
  }

  @Override
  public int getLayoutId() {
    return LayoutIds.user_activity_staff_group;
  }

  @Override
  public void onNodeCheckChanged(String id, boolean isChecked) {
    presenter.setChecked(id, isChecked);
  }

  @Override
  public void showDepartments(ArrayList<DepartmentNode> nodes) {
    statusView.showContent();
    controller.setNodes(nodes);
    controller.requestModelBuild();
  }

  @Override
  protected boolean isLightStatusBar() {
    // A light status bar is used only from API 23 (M), the first level where the platform can draw
    // dark status bar icons.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 101 is the request code sent by moveDepartment. The first selected department becomes the
    // new parent, and the move is applied only to the local tree, with no presenter call.
    if (resultCode == RESULT_OK && requestCode == 101 && data != null) {
      ArrayList<Department> selected = data.getParcelableArrayListExtra("EXTRA_SELECTED_DEPARTMENTS");
      String departmentId = data.getStringExtra("EXTRA_DEPARTMENT_ID");
      Department department = selected.get(0);
      dataChanged = true;
      controller.moveNode(departmentId, department.getId());
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Views must be bound before rvList and statusView are used below.
    ButterKnife.bind(this);
    // Edit rights choose the manager title; without them the view-only title is used.
    if (privilegeChecker.canEditGroup()) {
      setTitle(StringResourceIds.user_group_manager);
    } else {
      setTitle(StringResourceIds.user_group_view);
    }
    controller.setCallback(this);
    rvList.setLayoutManager(new LinearLayoutManager(this));
    rvList.setAdapter(controller.getAdapter());
    rvList.setBackgroundColor(getResources().getColor(ColorIds.white));
    // Retry after a load error asks the presenter to reload the whole tree.
    statusView.setOnRetryClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        presenter.reloadDepartments();
      }
    });
  }
}
