/*
 * Hands Dagger a PswVerifyView by presenting the PswVerifyActivity itself as that view. get()
 * pulls the activity from its provider, and provideNonNull first calls the reader's getView, then
 * guards against null and casts.
 */
package com.raldero.watchdog.ui.pswverify;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A {@link c} for creating a {@link PswVerifyView} object from {@link
 * PswVerifyExtras#getView}.
 */
public final class PswVerifyNonNullFactory implements Factory<PswVerifyView> {
  private final PswVerifyExtras reader;

  private final Provider<PswVerifyActivity> activityProvider;

  public PswVerifyNonNullFactory(PswVerifyExtras reader,
      Provider<PswVerifyActivity> activityProvider) {
    this.reader = reader;
    this.activityProvider = activityProvider;
  }

  @Override
  public PswVerifyView get() {
    return provideNonNull(reader, activityProvider.get());
  }

  public static PswVerifyNonNullFactory create(PswVerifyExtras reader,
      Provider<PswVerifyActivity> activityProvider) {
    return new PswVerifyNonNullFactory(reader, activityProvider);
  }

  public static PswVerifyView provideNonNull(PswVerifyExtras reader, PswVerifyActivity activity) {
    // the activity itself serves as the view
    reader.getView(activity);
    // A null activity fails here with a NullPointerException carrying this message, rather than
    // being handed on as a view.
    Preconditions.checkNotNull(activity, "Cannot return null from Provider non-@Nullable @Provides method");
    // The cast throws ClassCastException if the activity does not implement PswVerifyView.
    return (PswVerifyView) activity;
  }
}
