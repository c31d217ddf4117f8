/*
 * Assigns LoginAuthorizationPresenter's dependencies into its fields. Some method names differ
 * from the fields they set.
 */
package com.ui.android.ui.qr.loginauthorization;

import android.content.Context;

import com.privovio.basebusiness.api.AccountRemoteSource;

public final class LoginAuthorizationPresenter_MembersInjector {
  public static void injectView(LoginAuthorizationPresenter instance,
      LoginAuthorizationActivity view) {
    instance.activity = view;
  }

  public static void injectContext(LoginAuthorizationPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectUserApi(LoginAuthorizationPresenter instance,
      AccountRemoteSource userApi) {
    // The account remote source is stored in the doorAccessRepository field.
    instance.doorAccessRepository = userApi;
  }
}
