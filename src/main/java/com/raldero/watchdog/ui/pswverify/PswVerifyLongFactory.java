/*
 * Supplies a Long to Dagger by asking PswVerifyExtras.getGuardInterval about the current
 * PswVerifyActivity. get() obtains the activity from its provider, and the static provideLong
 * performs the read.
 */
package com.raldero.watchdog.ui.pswverify;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A {@link c} for creating a {@link Long} object from {@link
 * PswVerifyExtras#getGuardInterval}.
 */
public final class PswVerifyLongFactory implements Factory<Long> {
  private final PswVerifyExtras reader;

  private final Provider<PswVerifyActivity> activityProvider;

  public PswVerifyLongFactory(PswVerifyExtras reader,
      Provider<PswVerifyActivity> activityProvider) {
    this.reader = reader;
    this.activityProvider = activityProvider;
  }

  @Override
  public Long get() {
    // The long is boxed to Long for Factory<Long> and recomputed each time.
    return provideLong(reader, activityProvider.get());
  }

  public static PswVerifyLongFactory create(PswVerifyExtras reader,
      Provider<PswVerifyActivity> activityProvider) {
    return new PswVerifyLongFactory(reader, activityProvider);
  }

  public static long provideLong(PswVerifyExtras reader, PswVerifyActivity activity) {
    return reader.getGuardInterval(activity);
  }
}
