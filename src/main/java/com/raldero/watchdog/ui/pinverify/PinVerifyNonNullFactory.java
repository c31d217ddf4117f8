/*
 * Hands Dagger a PinVerifyView by treating the PinVerifyActivity itself as that view. get() pulls
 * the activity from its provider, and provideNonNull first calls the reader's getView, then checks
 * for null and casts the activity.
 */
package com.raldero.watchdog.ui.pinverify;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A {@link c} for creating a {@link PinVerifyView} object from {@link
 * PinVerifyExtras#getView}.
 */
public final class PinVerifyNonNullFactory implements Factory<PinVerifyView> {
  private final PinVerifyExtras reader;

  private final Provider<PinVerifyActivity> activityProvider;

  public PinVerifyNonNullFactory(PinVerifyExtras reader,
      Provider<PinVerifyActivity> activityProvider) {
    this.reader = reader;
    this.activityProvider = activityProvider;
  }

  @Override
  public PinVerifyView get() {
    return provideNonNull(reader, activityProvider.get());
  }

  public static PinVerifyNonNullFactory create(PinVerifyExtras reader,
      Provider<PinVerifyActivity> activityProvider) {
    return new PinVerifyNonNullFactory(reader, activityProvider);
  }

  public static PinVerifyView provideNonNull(PinVerifyExtras reader, PinVerifyActivity activity) {
    // the activity itself serves as the view
    reader.getView(activity);
    // A null activity stops here with a NullPointerException carrying this message, instead of
    // flowing on to code that expects a view.
    Preconditions.checkNotNull(activity, "Cannot return null from Provider non-@Nullable @Provides method");
    // If the activity does not implement PinVerifyView, this cast throws ClassCastException.
    return (PinVerifyView) activity;
  }
}
