/*
 * Writes the controller and the view-model factory straight into the fields of a
 * SearchUserActivity, using one static method per field with no checks.
 */
package com.privovio.rolemanage.ui.searchrolemember;

public final class SearchUserMembersInjector {
  public static void injectController(SearchUserActivity instance,
      SearchUserController controller) {
    instance.controller = controller;
  }

  public static void injectPresenterFactory(SearchUserActivity instance,
      SearchUserViewModel.AssistedFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
