/*
 * Hands Dagger a PinGuardView by presenting the PinGuardActivity itself as that view. get() pulls
 * the activity from its provider, and provideNonNull first calls the reader's asView, then guards
 * against null and casts.
 */
package com.raldero.watchdog.ui.pinguard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A {@link c} for creating a {@link PinGuardView} object from {@link
 * PinGuardIntentReader#asView}.
 */
public final class PinGuardNonNullFactory implements Factory<PinGuardView> {
  private final PinGuardIntentReader reader;

  private final Provider<PinGuardActivity> activityProvider;

  public PinGuardNonNullFactory(PinGuardIntentReader reader,
      Provider<PinGuardActivity> activityProvider) {
    this.reader = reader;
    this.activityProvider = activityProvider;
  }

  @Override
  public PinGuardView get() {
    return provideNonNull(reader, activityProvider.get());
  }

  public static PinGuardNonNullFactory create(PinGuardIntentReader reader,
      Provider<PinGuardActivity> activityProvider) {
    return new PinGuardNonNullFactory(reader, activityProvider);
  }

  public static PinGuardView provideNonNull(PinGuardIntentReader reader,
      PinGuardActivity activity) {
    // the activity itself serves as the view
    reader.asView(activity);
    // A null activity fails here with a NullPointerException carrying this message, rather than
    // reaching a consumer that expects a value.
    Preconditions.checkNotNull(activity, "Cannot return null from Provider non-@Nullable @Provides method");
    // The cast throws ClassCastException if the activity does not implement PinGuardView.
    return (PinGuardView) activity;
  }
}
