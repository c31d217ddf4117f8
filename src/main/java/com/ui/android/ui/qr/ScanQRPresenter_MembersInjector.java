/*
 * Writes the injected dependencies directly into ScanQRPresenter's package-visible fields, one
 * static method per field.
 */
package com.ui.android.ui.qr;

import android.content.Context;

import com.privovio.basebusiness.api.AccountRemoteSource;
import com.privovio.basebusiness.helpers.ErrorToaster;

public final class ScanQRPresenter_MembersInjector {
  public static void injectUserApi(ScanQRPresenter instance, AccountRemoteSource userApi) {
    instance.userApi = userApi;
  }

  public static void injectContext(ScanQRPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectDataManager(ScanQRPresenter instance, ErrorToaster dataManager) {
    instance.dataManager = dataManager;
  }
}
