/*
 * Static setters that write dependencies straight into UdaAuthorizationPresenter fields, so those
 * fields must be visible within this package. Most parameter names differ from the fields they
 * fill: userInfo goes to dataManager, appManager to loader, title to agentId, token to deviceId,
 * key to name and enabled to hasPermission. When tracing a value, follow the assignment and not
 * the parameter name.
 */
package com.ui.android.ui.qr.udaauthorization;

import android.content.Context;

import app.core.common.config.ConfigStore;

import com.privovio.basebusiness.api.AccountRemoteSource;
import com.privovio.basebusiness.helpers.ErrorToaster;

public final class UdaAuthorizationPresenter_MembersInjector  {
  public static void injectApi(UdaAuthorizationPresenter instance, AccountRemoteSource api) {
    instance.userApi = api;
  }

  public static void injectUserInfo(UdaAuthorizationPresenter instance,
      ErrorToaster userInfo) {
    instance.dataManager = userInfo;
  }

  public static void injectAppManager(UdaAuthorizationPresenter instance,
      ConfigStore appManager) {
    instance.loader = appManager;
  }

  public static void injectContext(UdaAuthorizationPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectTitle(UdaAuthorizationPresenter instance, String title) {
    instance.agentId = title;
  }

  public static void injectToken(UdaAuthorizationPresenter instance, String token) {
    instance.deviceId = token;
  }

  public static void injectKey(UdaAuthorizationPresenter instance, String key) {
    instance.name = key;
  }

  public static void injectEnabled(UdaAuthorizationPresenter instance, boolean enabled) {
    instance.hasPermission = enabled;
  }
}
