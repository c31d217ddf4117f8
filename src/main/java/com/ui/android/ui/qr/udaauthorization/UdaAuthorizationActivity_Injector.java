/*
 * Stores the injected ErrorToaster in the authorization activity's dataManager field.
 */
package com.ui.android.ui.qr.udaauthorization;

import com.privovio.basebusiness.helpers.ErrorToaster;

public final class UdaAuthorizationActivity_Injector {
  public static void injectDataManager(UdaAuthorizationActivity target,
      ErrorToaster dataManager) {
    target.dataManager = dataManager;
  }
}
