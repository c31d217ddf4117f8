/*
 * Static setters hand the add-site fragment its error toaster, list controller and view-model
 * factory by writing directly to its fields, with no null checks.
 */
package com.ui.location.ui.site.add;

import com.privovio.basebusiness.helpers.ErrorToaster;

public final class SiteAddActivityInjector {
  public static void injectService(SiteAddFragment instance, ErrorToaster service) {
    instance.appToast = service;
  }

  public static void injectController(SiteAddFragment instance, SiteAddController controller) {
    instance.controller = controller;
  }

  public static void injectFactory(SiteAddFragment instance,
      SiteAddViewModel.SiteAddAssistedFactory assistedFactory) {
    instance.viewModelFactory = assistedFactory;
  }
}
