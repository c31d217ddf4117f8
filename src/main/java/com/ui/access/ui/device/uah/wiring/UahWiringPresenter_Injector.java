/*
 * Static helpers that assign each dependency to one package-private field of a UahWiringPresenter.
 * They check nothing, so a null value is stored as is. onCreate reads deviceName, controllerId and
 * deviceId, so those three must be injected before it runs.
 */
package com.ui.access.ui.device.uah.wiring;

import android.content.Context;

import com.ui.access.api.AccessRepository;
import com.privovio.basebusiness.urpc.UrpcClient;
import app.core.common.config.ConfigStore;

public final class UahWiringPresenter_Injector {
  public static void injectDeviceId(UahWiringPresenter instance, String deviceId) {
    instance.deviceId = deviceId;
  }

  public static void injectControllerId(UahWiringPresenter instance, String controllerId) {
    instance.controllerId = controllerId;
  }

  public static void injectDeviceName(UahWiringPresenter instance, String deviceName) {
    instance.deviceName = deviceName;
  }

  public static void injectAgent(UahWiringPresenter instance, UrpcClient agent) {
    instance.agent = agent;
  }

  public static void injectContext(UahWiringPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectDeviceApi(UahWiringPresenter instance, AccessRepository deviceApi) {
    instance.deviceApi = deviceApi;
  }

  public static void injectUserSession(UahWiringPresenter instance, ConfigStore userSession) {
    instance.userSession = userSession;
  }
}
