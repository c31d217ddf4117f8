/*
 * Reads the staff-list screen's inputs from the fragment's arguments bundle, under keys defined on
 * StaffListActivity, and exposes the fragment itself as the StaffListView; the Provide factories
 * call these methods.
 */
package com.privovio.user.ui.list;

import android.os.Bundle;

import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.StaffInfo;

import java.util.ArrayList;

public class StaffListModule {

  Department provideDepartment(StaffListFragment fragment) {
    Bundle arguments = fragment.getArguments();
    // With no arguments bundle the readers fall back to null, or to false for the flag, so
    // consumers must accept missing values.
    if (arguments != null) {
      return arguments.getParcelable(StaffListActivity.departmentIdKey);
    }
    return null;
  }

  boolean provideBoolean(StaffListFragment fragment) {
    Bundle arguments = fragment.getArguments();
    if (arguments != null) {
      // Bundle.getBoolean also returns false when the key is absent.
      return arguments.getBoolean(StaffListActivity.showAllKey);
    }
    return false;
  }

  /**
   * Provides the selected staff info.
   */
  StaffInfo provideStaffInfo(StaffListFragment fragment) {
    Bundle arguments = fragment.getArguments();
    if (arguments != null) {
      return arguments.getParcelable(StaffListActivity.selectedKey);
    }
    return null;
  }

  ArrayList<StaffInfo> provideStaffList(StaffListFragment fragment) {
    Bundle arguments = fragment.getArguments();
    if (arguments != null) {
      return arguments.getParcelableArrayList(StaffListActivity.dataKey);
    }
    return null;
  }

  StaffListView provideStaffListView(StaffListFragment fragment) {
    // The fragment is returned as the view, so the presenter talks to it directly.
    return fragment;
  }

}
