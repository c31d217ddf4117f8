/*
 * Assigns each dependency straight into a package-private field of UnconfigPresenter, one static
 * method per field; sharing the package is what lets them reach fields that have no setters.
 * Calling a method again overwrites the earlier value.
 */
package com.privovio.user.ui.unconfig;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.user.api.UserRepository;

import app.core.common.config.ConfigStore;

public final class UnconfigPresenterInjector {
  public static void injectStaffRepository(UnconfigPresenter instance,
      UserRepository staffRepository) {
    instance.staffRepository = staffRepository;
  }

  public static void injectContext(UnconfigPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectPreferences(UnconfigPresenter instance, ConfigStore preferences) {
    instance.preferences = preferences;
  }

  public static void injectMessageHelper(UnconfigPresenter instance, ErrorToaster messageHelper) {
    instance.messageHelper = messageHelper;
  }

  public static void injectNavigator(UnconfigPresenter instance, SessionManager navigator) {
    instance.navigator = navigator;
  }
}
