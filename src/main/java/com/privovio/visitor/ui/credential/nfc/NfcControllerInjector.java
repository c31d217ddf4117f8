/*
 * Sets a presenter's activity and context fields directly, for use right after the presenter has
 * been constructed with only its view.
 */
package com.privovio.visitor.ui.credential.nfc;

import android.content.Context;

public final class NfcControllerInjector {
  public static void setActivity(ChooseNfcPresenter target, ChooseNfcActivity activity) {
    target.activity = activity;
  }

  public static void setContext(ChooseNfcPresenter target, Context context) {
    target.context = context;
  }
}
