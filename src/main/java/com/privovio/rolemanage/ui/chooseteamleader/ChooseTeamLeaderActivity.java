/*
 * Screen listing the members of a department so the user can pick a team leader. The presenter
 * loads pages of staff and pushes them here through the ChooseTeamLeaderView methods. The Epoxy
 * controller renders them and reports taps back through OnLeaderSelectedListener. A picked leader
 * is posted as a StaffHolder on the default EventBus, and the screen then closes. Pull-up
 * load-more and the status view's retry button call back into presenter.loadStaff.
 */
package com.privovio.rolemanage.ui.chooseteamleader;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.privovio.rolemanage.ViewIds;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.model.StaffHolder;
import com.privovio.data.models.user.Role;
import com.privovio.data.models.user.StaffInfo;
import com.privovio.rolemanage.RoleManageResources;
import com.privovio.rolemanage.RoleManageStrings;
import com.privovio.rolemanage.di.RoleManageComponentFactory;

import app.mvp.MvpActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public class ChooseTeamLeaderActivity
    extends MvpActivity<ChooseTeamLeaderPresenter> implements ChooseTeamLeaderView,
    ChooseTeamLeaderController.OnLeaderSelectedListener {

  @BindView(ViewIds.toolbar)
  Toolbar toolbar;

  @BindView(ViewIds.rvList)
  RecyclerView rvList;

  @BindView(ViewIds.statusView)
  MultipleStatusView statusView;

  @BindView(ViewIds.refreshLayout)
  SmartRefreshLayout refreshLayout;

  /**
   * Filled by injection before onCreate runs; onCreate dereferences it straight away to attach the
   * adapter and callback.
   */
  ChooseTeamLeaderController controller;

  Role role;

  ErrorToaster messenger;

  @Override
  protected void initLayout() {
    // Dependency injection fills controller, role and messenger here; onCreate relies on them
    // being set.
    RoleManageComponentFactory.instance.inject(this);
  }

  @Override
  public int getLayoutId() {
    return RoleManageResources.activity_choose_team_leader;
  }

  @Override
  protected boolean isLightStatusBar() {
    return true;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    rvList.setLayoutManager(new LinearLayoutManager(this));
    rvList.setAdapter(controller.getAdapter());
    // Without this, taps on rows reach a null callback, which the controller ignores.
    controller.setCallback(this);
    // Retry always restarts from the first page, which clears the presenter's accumulated list.
    statusView.setOnRetryClickListener(v -> presenter.loadStaff(false));
    // Load-more asks the presenter for the next page, which is appended to the current list.
    refreshLayout.setOnLoadMoreListener(refreshLayout -> presenter.loadStaff(true));
  }

  @Override
  public void stopRefreshing() {
    // Ends the load-more and marks that no more data follows, so the footer stops offering further
    // pages.
    refreshLayout.finishLoadMoreWithNoMoreData();
  }

  @Override
  public void showLoading() {
    statusView.showLoading();
  }

  @Override
  public void showEmpty() {
    statusView.showEmpty();
  }

  @Override
  public void showError() {
    statusView.showError();
  }

  @Override
  public void onLeaderSelected(final StaffInfo leader) {
    // If any worker attribute already names the current department, the user must confirm the
    // change in a dialog. Otherwise the leader is returned at once.
    if (presenter.isCurrentDepartmentAdmin()) {
      final MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
      builder.content(RoleManageStrings.rm_change_team_leader_hint);
      builder.positiveText(RoleManageStrings.uum_ok);
      builder.negativeText(RoleManageStrings.uum_cancel);
      // Only the positive button returns the leader; cancel or dismiss leaves the screen open.
      builder.onPositive((dialog, which) -> {
        finishWithLeader(leader);
      });
      builder.show();
    } else {
      finishWithLeader(leader);
    }
  }

  @Override
  public void showStaffList(List<StaffInfo> staffs, boolean allLoaded) {
    // When every member is loaded, load-more is disabled; otherwise it is only finished, so the
    // user can pull for the next page.
    if(allLoaded) {
      stopRefreshing();
    } else {
      refreshLayout.finishLoadMore();
    }
    statusView.showContent();
    // The presenter passes its whole accumulated list, so each call rebuilds all rows, not only
    // the new page.
    controller.setData(staffs);
  }

  @Override
  public void showNetworkError() {
    statusView.showNoNetwork();
  }

  @Override
  public void showLoadMoreError() {
    // The list already on screen stays visible; only the load-more indicator is reset and a toast
    // is shown.
    refreshLayout.finishLoadMore();
    messenger.showLoadingError();
  }

  /**
   * Wraps the chosen staff in a StaffHolder and posts it on the default EventBus for whatever
   * subscriber is waiting, then closes this screen.
   */
  private void finishWithLeader(StaffInfo leader) {
    final StaffHolder holder = new StaffHolder(leader);
    org.greenrobot.eventbus.EventBus.getDefault().post(holder);
    finish();
  }
}
