/*
 * Assigns a ChooseLocationActivity's view model factory, of the type
 * ChooseLocationComponentFactory implements, and its controller directly to the activity's fields.
 */
package com.ui.location.ui.choose.location;

public final class ChooseLocationInjector {
  public static void injectViewModelFactory(ChooseLocationActivity instance,
      ChooseLocationViewModel.AssistedFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectController(ChooseLocationActivity instance,
      ChooseLocationController controller) {
    instance.controller = controller;
  }
}
