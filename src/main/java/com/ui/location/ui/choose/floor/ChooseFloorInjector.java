/*
 * Assigns a ChooseFloorActivity's view model factory, of the type ChooseFloorComponentFactory
 * implements, and its controller, one field per static method.
 */
package com.ui.location.ui.choose.floor;

public final class ChooseFloorInjector {
  public static void injectViewModelFactory(ChooseFloorActivity instance,
      ChooseFloorViewModel.ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectController(ChooseFloorActivity instance, ChooseFloorController controller) {
    instance.controller = controller;
  }
}
