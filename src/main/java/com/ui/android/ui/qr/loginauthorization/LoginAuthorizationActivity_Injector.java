package com.ui.android.ui.qr.loginauthorization;

import com.privovio.basebusiness.helpers.ErrorToaster;

public final class LoginAuthorizationActivity_Injector {
  public static void injectDataManager(LoginAuthorizationActivity target,
      ErrorToaster dataManager) {
    // The injected ErrorToaster is stored in the errorToaster field.
    target.errorToaster = dataManager;
  }
}
