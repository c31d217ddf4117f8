/*
 * Supplies a String to Dagger by handing the NfcActivity from its provider to
 * NfcActivityModule.getWorkerId. get() repeats that module call each time, and the static create
 * and provideSecond let callers build the factory or reach the module method without an instance.
 */
package com.privovio.identification.ui.nfc;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NfcSecondStringProvider implements Factory<String> {
  private final NfcActivityModule module;

  private final Provider<NfcActivity> activityProvider;

  public NfcSecondStringProvider(NfcActivityModule module, Provider<NfcActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideSecond(module, activityProvider.get());
  }

  public static NfcSecondStringProvider create(
      NfcActivityModule module, Provider<NfcActivity> activityProvider) {
    return new NfcSecondStringProvider(module, activityProvider);
  }

  /** Proxies {@link NfcActivityModule#getWorkerId(NfcActivity)}. */
  public static String provideSecond(NfcActivityModule instance, NfcActivity activity) {
    return instance.getWorkerId(activity);
  }
}
