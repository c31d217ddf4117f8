/*
 * Supplies an Integer to Dagger by asking PinGuardIntentReader.getVerifyType about the current
 * PinGuardActivity. get() fetches the activity from its provider, and the static provideInt does
 * the actual read.
 */
package com.raldero.watchdog.ui.pinguard;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A {@link c} for creating a {@link Integer} object from {@link
 * PinGuardIntentReader#getVerifyType}.
 */
public final class PinGuardIntFactory implements Factory<Integer> {
  private final PinGuardIntentReader reader;

  private final Provider<PinGuardActivity> activityProvider;

  public PinGuardIntFactory(PinGuardIntentReader reader,
      Provider<PinGuardActivity> activityProvider) {
    this.reader = reader;
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    // The int from provideInt is boxed to satisfy Factory<Integer>. It reflects whichever activity
    // the provider returns at the moment of the call.
    return provideInt(reader, activityProvider.get());
  }

  public static PinGuardIntFactory create(PinGuardIntentReader reader,
      Provider<PinGuardActivity> activityProvider) {
    return new PinGuardIntFactory(reader, activityProvider);
  }

  public static int provideInt(PinGuardIntentReader reader, PinGuardActivity activity) {
    return reader.getVerifyType(activity);
  }
}
