/*
 * Field-injection helpers that store a view-model factory and a controller straight into a
 * SearchLocationActivity's package-visible fields.
 */
package com.ui.location.ui.choose.location.search;

public final class SearchLocationActivityInjector {
  public static void injectPresenter(SearchLocationActivity instance,
      SearchLocationViewModel.SearchLocationViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectController(SearchLocationActivity instance,
      SearchLocationController controller) {
    instance.controller = controller;
  }
}
