/*
 * Static setters hand the site detail fragment its error toaster, list controller, permission
 * checker and view-model factory. Each one writes straight to the fragment's field, so those
 * fields must be reachable from this package, and none checks for null.
 */
package com.ui.location.ui.site.detail;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.PermissionChecker;

public final class SiteDetailActivityInjector {
  public static void injectService(SiteDetailFragment instance, ErrorToaster service) {
    instance.appToast = service;
  }

  public static void injectController(SiteDetailFragment instance, SiteDetailController controller) {
    instance.controller = controller;
  }

  public static void injectPrivilegeValidator(SiteDetailFragment instance,
      PermissionChecker privilegeValidator) {
    instance.privilegeValidator = privilegeValidator;
  }

  public static void injectFactory(SiteDetailFragment instance,
      SiteDetailViewModel.AssistedFactory assistedFactory) {
    instance.viewModelFactory = assistedFactory;
  }
}
