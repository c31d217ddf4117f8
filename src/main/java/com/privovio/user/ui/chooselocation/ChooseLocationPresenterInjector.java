/*
 * Writes each dependency straight into a package-private field of ChooseLocationPresenter;
 * ChooseLocationPresenterFactory calls these right after construction. No value is checked, so a
 * null passes through and shows up only when the presenter uses that field.
 */
package com.privovio.user.ui.chooselocation;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.repo.AppRepository;

import app.core.common.config.ConfigStore;

public final class ChooseLocationPresenterInjector {
  public static void injectAccountRepository(ChooseLocationPresenter instance,
      AppRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void injectMessageHelper(ChooseLocationPresenter instance,
      ErrorToaster messageHelper) {
    instance.messageHelper = messageHelper;
  }

  public static void injectContext(ChooseLocationPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectNetworkChecker(ChooseLocationPresenter instance,
      ConfigStore networkChecker) {
    instance.networkChecker = networkChecker;
  }

  /**
   * loadBuildings treats a null or empty selected id alike through TextUtils.isEmpty, so in either
   * case no floor is preselected.
   */
  public static void injectSelectedLocationId(ChooseLocationPresenter instance,
      String selectedLocationId) {
    instance.selectedLocationId = selectedLocationId;
  }

  public static void injectWorkerId(ChooseLocationPresenter instance, String workerId) {
    instance.workerId = workerId;
  }
}
