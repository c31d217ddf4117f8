/*
 * Supplies a String for Dagger by taking the ChooseNfcActivity from its provider and asking the
 * module for the activity's NFC token extra.
 */
package com.privovio.visitor.ui.credential.nfc;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NfcStringFactory implements Factory<String> {
  private final NfcActivityHelper module;

  private final Provider<ChooseNfcActivity> activityProvider;

  public NfcStringFactory(NfcActivityHelper module,
      Provider<ChooseNfcActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static NfcStringFactory create(NfcActivityHelper module,
      Provider<ChooseNfcActivity> activityProvider) {
    return new NfcStringFactory(module, activityProvider);
  }

  /**
   * The result is not null-checked, so whatever getNfcTokenExtra returns, null included, is passed
   * on as is.
   */
  public static String provideString(NfcActivityHelper instance, ChooseNfcActivity activity) {
    return instance.getNfcTokenExtra(activity);
  }

  @Override
  public String get() {
    return provideString(module, activityProvider.get());
  }
}
