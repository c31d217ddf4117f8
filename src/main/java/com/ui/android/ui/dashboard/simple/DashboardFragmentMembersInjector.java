/*
 * Static setters that place a DashboardController, a view model factory and a PermissionChecker
 * into a SimpleDashboardFragment's fields, each assignment independent of the others.
 */
package com.ui.android.ui.dashboard.simple;

import com.privovio.basebusiness.permission3.PermissionChecker;

public final class DashboardFragmentMembersInjector {
  public static void injectController(SimpleDashboardFragment paramSimpleDashboardFragment, DashboardController paramDashboardController) {
    paramSimpleDashboardFragment.controller = paramDashboardController;
  }

  /**
   * Stores the given factory in the fragment's viewModelFactory field; no presenter field is
   * involved.
   */
  public static void injectPresenterFactory(SimpleDashboardFragment paramSimpleDashboardFragment, DashboardViewModel.DashboardViewModelFactory paramDashboardViewModelFactory) {
    paramSimpleDashboardFragment.viewModelFactory = paramDashboardViewModelFactory;
  }

  public static void injectPrivilegeValidator(SimpleDashboardFragment paramSimpleDashboardFragment, PermissionChecker paramPermissionChecker) {
    paramSimpleDashboardFragment.privilegeValidator = paramPermissionChecker;
  }
}
