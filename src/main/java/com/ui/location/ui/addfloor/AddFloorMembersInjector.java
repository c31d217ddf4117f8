/*
 * Fills an AddFloorFragment's controller, error toaster and view model factory fields by direct
 * assignment, one static method per field; the factory is of the type AddFloorComponentFactory
 * implements.
 */
package com.ui.location.ui.addfloor;

import com.privovio.basebusiness.helpers.ErrorToaster;

public final class AddFloorMembersInjector {
  public static void injectController(AddFloorFragment instance, AddFloorController controller) {
    instance.controller = controller;
  }

  public static void injectAppToast(AddFloorFragment instance, ErrorToaster appToast) {
    instance.appToast = appToast;
  }

  public static void injectViewModelFactory(AddFloorFragment instance,
      AddFloorViewModel.ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
