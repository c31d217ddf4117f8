/*
 * Supplies a String to Dagger by handing the NfcActivity from its provider to
 * NfcActivityModule.getWorkerLastName. get() repeats that module call each time, and the static
 * create and provideThird let callers build the factory or reach the module method without an
 * instance.
 */
package com.privovio.identification.ui.nfc;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NfcThirdStringProvider implements Factory<String> {
  private final NfcActivityModule module;

  private final Provider<NfcActivity> activityProvider;

  public NfcThirdStringProvider(NfcActivityModule module, Provider<NfcActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideThird(module, activityProvider.get());
  }

  public static NfcThirdStringProvider create(
      NfcActivityModule module, Provider<NfcActivity> activityProvider) {
    return new NfcThirdStringProvider(module, activityProvider);
  }

  /** Proxies {@link NfcActivityModule#getWorkerLastName(NfcActivity)}. */
  public static String provideThird(NfcActivityModule instance, NfcActivity activity) {
    return instance.getWorkerLastName(activity);
  }
}
