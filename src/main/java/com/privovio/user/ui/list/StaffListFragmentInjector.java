/*
 * Sets injected values on a StaffListFragment by assigning its fields directly, one static setter
 * per field, with no checks on the values given.
 */
package com.privovio.user.ui.list;

import com.privovio.data.models.user.StaffInfo;
import com.privovio.user.factory.business.PrivilegeValidator;

public final class StaffListFragmentInjector {
  public static void injectPermissionChecker(StaffListFragment fragment,
      PrivilegeValidator permissionChecker) {
    fragment.permissionChecker = permissionChecker;
  }

  public static void injectLeader(StaffListFragment fragment, StaffInfo leader) {
    fragment.leader = leader;
  }

  public static void injectShowAll(StaffListFragment fragment, boolean showAll) {
    fragment.showAll = showAll;
  }
}
