/*
 * Supplies a String to Dagger by handing the NfcActivity from its provider to
 * NfcActivityModule.getWorkerFirstName. get() makes that module call again on every invocation,
 * and the static create and provideFirst let callers build the factory or reach the module method
 * without an instance.
 */
package com.privovio.identification.ui.nfc;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NfcFirstStringProvider implements Factory<String> {
  private final NfcActivityModule module;

  private final Provider<NfcActivity> activityProvider;

  public NfcFirstStringProvider(NfcActivityModule module, Provider<NfcActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideFirst(module, activityProvider.get());
  }

  public static NfcFirstStringProvider create(
      NfcActivityModule module, Provider<NfcActivity> activityProvider) {
    return new NfcFirstStringProvider(module, activityProvider);
  }

  /** Proxies {@link NfcActivityModule#getWorkerFirstName(NfcActivity)}. */
  public static String provideFirst(NfcActivityModule instance, NfcActivity activity) {
    return instance.getWorkerFirstName(activity);
  }
}
