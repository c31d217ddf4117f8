package com.privovio.user.ui.list;

import com.privovio.data.models.user.StaffInfo;

import app.resources.LifecycleMarker;

import java.util.List;

/**
 * showStaffList is also called with a null list and null selection when the filter is blank, so
 * implementations must accept nulls.
 */
public interface StaffListView extends LifecycleMarker {

  /**
   * Shows the staff list.
   *
   * @param staffList List of staffs to be loaded on the screen.
   * @param selectedStaff The staff  selected by default.
   */
  void showStaffList(List<StaffInfo> staffList, StaffInfo selectedStaff);

  /**
   * @param staffInfo The staff select by click
   */
  void onSelectStaff(StaffInfo staffInfo);

  /**
   * Show loading status
   */
  void showLoading();

  /**
   * Hide loading status
   */
  void hideLoading();

  /**
   * Show empty status when it is no staff to show
   */
  void showEmpty();
}
