/*
 * Static setters that write NfcPresenter's package-private fields, which is why this class shares
 * its package. NfcPresenterFactory calls each setter right after construction. onCreate and the
 * request methods read activity, messenger, context, nfcApi and siteInfo, so a presenter used
 * before these are set fails with a NullPointerException.
 */
package com.privovio.identification.ui.nfc;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorMessageManager;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.identification.data.IdentificationRepository;

public final class NfcPresenterInjector {
  public static void setMessenger(NfcPresenter instance, ErrorToaster messenger) {
    instance.messenger = messenger;
  }

  public static void setRepository(NfcPresenter instance, IdentificationRepository nfcApi) {
    instance.nfcApi = nfcApi;
  }

  /**
   * An empty pendingName sends startBinding to the status check and finishOrSubmit straight to
   * returnResult.
   */
  public static void setPendingName(NfcPresenter instance, String pendingName) {
    instance.pendingName = pendingName;
  }

  public static void setContext(NfcPresenter instance, Context context) {
    instance.context = context;
  }

  public static void setErrorMessages(NfcPresenter instance,
      ErrorMessageManager errorMessages) {
    instance.errorMessages = errorMessages;
  }

  public static void setAction(NfcPresenter instance, String action) {
    instance.action = action;
  }

  public static void setSiteInfo(NfcPresenter instance, LocationPreferences siteInfo) {
    instance.siteInfo = siteInfo;
  }

  public static void setActivity(NfcPresenter instance, NfcActivity activity) {
    instance.activity = activity;
  }
}
