/*
 * Supplies a Long to Dagger by asking PinVerifyExtras.getGuardInterval about the current
 * PinVerifyActivity. get() obtains the activity from its provider, and the static provideLong does
 * the work.
 */
package com.raldero.watchdog.ui.pinverify;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A {@link c} for creating a {@link Long} object from {@link
 * PinVerifyExtras#getGuardInterval}.
 */
public final class PinVerifyLongFactory implements Factory<Long> {
  private final PinVerifyExtras reader;

  private final Provider<PinVerifyActivity> activityProvider;

  public PinVerifyLongFactory(PinVerifyExtras reader,
      Provider<PinVerifyActivity> activityProvider) {
    this.reader = reader;
    this.activityProvider = activityProvider;
  }

  @Override
  public Long get() {
    // The long is boxed to Long for Factory<Long> and recomputed on each call.
    return provideLong(reader, activityProvider.get());
  }

  public static PinVerifyLongFactory create(PinVerifyExtras reader,
      Provider<PinVerifyActivity> activityProvider) {
    return new PinVerifyLongFactory(reader, activityProvider);
  }

  public static long provideLong(PinVerifyExtras reader, PinVerifyActivity activity) {
    return reader.getGuardInterval(activity);
  }
}
