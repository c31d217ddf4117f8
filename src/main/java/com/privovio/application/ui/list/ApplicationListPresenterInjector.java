/*
 * Static helpers that each assign one package-visible field of the presenter by plain assignment
 * with no null check, so a null argument leaves that field null. The body, not the helper's name,
 * shows which field is set.
 */
package com.privovio.application.ui.list;

import com.privovio.application.api.ApplicationRepository;
import com.privovio.basebusiness.helpers.ErrorToaster;

import app.core.common.config.ConfigStore;

public final class ApplicationListPresenterInjector {
  public static void injectRepository(ApplicationListPresenter instance, ErrorToaster appToast) {
    instance.appToast = appToast;
  }

  public static void injectDataManager(ApplicationListPresenter instance,
      ApplicationRepository applicationRepository) {
    instance.applicationRepository = applicationRepository;
  }

  public static void injectTracker(ApplicationListPresenter instance,
      ConfigStore networkManager) {
    instance.networkManager = networkManager;
  }
}
