/*
 * Contract the team-leader presenter uses to drive the screen: state switches, delivery of the
 * accumulated staff list, and signals that end or fail a load-more.
 */
package com.privovio.rolemanage.ui.chooseteamleader;

import com.privovio.data.models.user.StaffInfo;

import app.resources.LifecycleMarker;

import java.util.List;

public interface ChooseTeamLeaderView extends LifecycleMarker {

  void showLoading();
  void showEmpty();
  void showError();
  /**
   * allLoaded is true once the list size has reached the server's total, which lets the view stop
   * offering more pages.
   */
  void showStaffList(List<StaffInfo> staffs, boolean allLoaded);
  void showNetworkError();
  void showLoadMoreError();
  void stopRefreshing();
}
