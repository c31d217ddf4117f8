/*
 * Static setters that fill three fields of an existing UserAssignFragment: appToast with an
 * ErrorToaster, controller, and viewModelFactory. Each only assigns its field, so calling one
 * twice keeps the last value.
 */
package com.privovio.user.ui.detail.assign;

import com.privovio.basebusiness.helpers.ErrorToaster;

public final class UserAssignFragmentMembersInjector {
  public static void injectEventSource(UserAssignFragment instance, ErrorToaster appToast) {
    instance.appToast = appToast;
  }

  public static void injectController(UserAssignFragment instance,
      UserAssignController controller) {
    instance.controller = controller;
  }

  public static void injectPresenterFactory(UserAssignFragment instance,
      AssignViewModel.AssignViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
