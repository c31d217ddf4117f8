/*
 * Supplies a boolean to Dagger by asking PinVerifyExtras.isBackForward about the current
 * PinVerifyActivity. get() fetches the activity from its provider and defers to the static
 * provideBoolean, which callers holding an activity can use directly.
 */
package com.raldero.watchdog.ui.pinverify;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A {@link c} for creating a {@link Boolean} object from {@link
 * PinVerifyExtras#isBackForward}.
 */
public final class PinVerifyBooleanFactory implements Factory<Boolean> {
  private final PinVerifyExtras reader;

  private final Provider<PinVerifyActivity> activityProvider;

  public PinVerifyBooleanFactory(PinVerifyExtras reader,
      Provider<PinVerifyActivity> activityProvider) {
    this.reader = reader;
    this.activityProvider = activityProvider;
  }

  @Override
  public Boolean get() {
    // The flag is recomputed on every call; nothing is remembered between calls.
    return provideBoolean(reader, activityProvider.get());
  }

  public static PinVerifyBooleanFactory create(PinVerifyExtras reader,
      Provider<PinVerifyActivity> activityProvider) {
    return new PinVerifyBooleanFactory(reader, activityProvider);
  }

  public static boolean provideBoolean(PinVerifyExtras reader, PinVerifyActivity activity) {
    return reader.isBackForward(activity);
  }
}
