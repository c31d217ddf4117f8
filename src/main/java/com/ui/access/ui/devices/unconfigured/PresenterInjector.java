/*
 * Writes each dependency straight into the presenter's field of the same role;
 * injectNetworkChecker stores the ConfigStore whose isConnected the presenter uses in onError to
 * choose an error. No method checks its argument, so a null passed here surfaces only later, when
 * the presenter uses that field.
 */
package com.ui.access.ui.devices.unconfigured;

import android.content.Context;

import app.core.common.config.ConfigStore;

import com.privovio.basebusiness.helpers.ErrorToaster;

public final class PresenterInjector {
  public static void injectSession(DaUnconfiguredPresenter instance, ErrorToaster session) {
    instance.session = session;
  }

  public static void injectContext(DaUnconfiguredPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectDeviceManager(DaUnconfiguredPresenter instance,
      UnconfiguredDeviceManager deviceManager) {
    instance.deviceManager = deviceManager;
  }

  public static void injectNetworkChecker(DaUnconfiguredPresenter instance,
      ConfigStore networkChecker) {
    instance.networkChecker = networkChecker;
  }
}
