/*
 * Sets the collaborators of UnconfiguredDeviceManager by direct field writes: injectListener
 * stores the AccessRepository, injectUrpcClient the UrpcClient, and injectSession the ErrorToaster
 * into appToast. No method checks its argument for null.
 */
package com.ui.access.ui.devices.unconfigured;

import com.ui.access.api.AccessRepository;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.urpc.UrpcClient;

public final class DeviceInjector {
  public static void injectListener(UnconfiguredDeviceManager instance,
      AccessRepository appConfig) {
    instance.accessRepository = appConfig;
  }

  public static void injectUrpcClient(UnconfiguredDeviceManager instance, UrpcClient urpcClient) {
    instance.urpcClient = urpcClient;
  }

  public static void injectSession(UnconfiguredDeviceManager instance, ErrorToaster session) {
    instance.appToast = session;
  }
}
