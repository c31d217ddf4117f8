/*
 * Assigns a ChooseDoorFragment's controller and view model factory fields directly; the factory is
 * of the type ChooseDoorComponentFactory implements.
 */
package com.ui.location.ui.choose.door;

public final class ChooseDoorInjector {
  public static void injectController(ChooseDoorFragment instance, ChooseDoorController controller) {
    instance.controller = controller;
  }

  public static void injectViewModelFactory(ChooseDoorFragment instance,
      ChooseDoorViewModel.ChooseDoorViewModelFactoryBinder viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
