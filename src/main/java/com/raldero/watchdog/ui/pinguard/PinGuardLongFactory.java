/*
 * Supplies a Long to Dagger by asking PinGuardIntentReader.getGuardInterval about the current
 * PinGuardActivity. get() obtains the activity from its provider, and the static provideLong
 * performs the read.
 */
package com.raldero.watchdog.ui.pinguard;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A {@link c} for creating a {@link Long} object from {@link
 * PinGuardIntentReader#getGuardInterval}.
 */
public final class PinGuardLongFactory implements Factory<Long> {
  private final PinGuardIntentReader reader;

  private final Provider<PinGuardActivity> activityProvider;

  public PinGuardLongFactory(PinGuardIntentReader reader,
      Provider<PinGuardActivity> activityProvider) {
    this.reader = reader;
    this.activityProvider = activityProvider;
  }

  @Override
  public Long get() {
    // The long is boxed to Long for Factory<Long>, and it is re-read on every call rather than
    // cached.
    return provideLong(reader, activityProvider.get());
  }

  public static PinGuardLongFactory create(PinGuardIntentReader reader,
      Provider<PinGuardActivity> activityProvider) {
    return new PinGuardLongFactory(reader, activityProvider);
  }

  public static long provideLong(PinGuardIntentReader reader, PinGuardActivity activity) {
    return reader.getGuardInterval(activity);
  }
}
