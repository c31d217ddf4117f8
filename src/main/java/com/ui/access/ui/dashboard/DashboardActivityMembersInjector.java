/*
 * Assigns a controller and a view-model factory straight into a DashboardActivity's fields, one
 * static method per field, with no null checks.
 */
package com.ui.access.ui.dashboard;

public final class DashboardActivityMembersInjector {
  public static void injectController(DashboardActivity instance,
      DashboardController controller) {
    instance.controller = controller;
  }

  public static void injectPresenterFactory(DashboardActivity instance,
      DashboardViewModel.DashboardViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
