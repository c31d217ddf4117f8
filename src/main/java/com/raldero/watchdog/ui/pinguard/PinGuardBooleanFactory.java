/*
 * Supplies a boolean to Dagger by asking PinGuardIntentReader.isBackForward about the current
 * PinGuardActivity. get() fetches the activity from its provider and passes it, along with the
 * reader, to the static provideBoolean. A caller that already holds the activity can use
 * provideBoolean directly.
 */
package com.raldero.watchdog.ui.pinguard;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A {@link c} for creating a {@link Boolean} object from {@link
 * PinGuardIntentReader#isBackForward}.
 */
public final class PinGuardBooleanFactory implements Factory<Boolean> {
  private final PinGuardIntentReader reader;

  private final Provider<PinGuardActivity> activityProvider;

  public PinGuardBooleanFactory(PinGuardIntentReader reader,
      Provider<PinGuardActivity> activityProvider) {
    this.reader = reader;
    this.activityProvider = activityProvider;
  }

  @Override
  public Boolean get() {
    // The activity is fetched again on every call and the answer is recomputed each time, since
    // nothing is cached here.
    return provideBoolean(reader, activityProvider.get());
  }

  public static PinGuardBooleanFactory create(PinGuardIntentReader reader,
      Provider<PinGuardActivity> activityProvider) {
    return new PinGuardBooleanFactory(reader, activityProvider);
  }

  public static boolean provideBoolean(PinGuardIntentReader reader, PinGuardActivity activity) {
    return reader.isBackForward(activity);
  }
}
