/*
 * Static setters give the site edit activity its session manager, error toaster, list controller,
 * permission checker and view-model factory. Each one assigns the activity's field directly and
 * performs no null check. Those fields must therefore be accessible from this package.
 */
package com.ui.location.ui.site.edit;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.SessionManager;

public final class SiteEditActivityInjector {
  public static void injectHelper(SiteEditActivity instance, SessionManager helper) {
    instance.sessionManager = helper;
  }

  public static void injectService(SiteEditActivity instance, ErrorToaster service) {
    instance.appToast = service;
  }

  public static void injectController(SiteEditActivity instance, SiteEditController controller) {
    instance.controller = controller;
  }

  public static void injectPrivilegeValidator(SiteEditActivity instance,
      PermissionChecker privilegeValidator) {
    instance.privilegeValidator = privilegeValidator;
  }

  public static void injectSubcomponentFactory(SiteEditActivity instance,
      SiteEditViewModel.ViewModelFactory subcomponentFactory) {
    instance.viewModelFactory = subcomponentFactory;
  }
}
