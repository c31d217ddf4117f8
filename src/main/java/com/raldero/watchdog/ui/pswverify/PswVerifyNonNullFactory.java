package com.raldero.watchdog.ui.pswverify;

import j.b.c;
import j.b.f_2;
import n.a.a;

/**
 * A {@link c} for creating a {@link PswVerifyView} object from {@link
 * PswVerifyExtras#getView}.
 */
public final class PswVerifyNonNullFactory implements c<PswVerifyView> {
  private final PswVerifyExtras reader;

  private final a<PswVerifyActivity> activityProvider;

  public PswVerifyNonNullFactory(PswVerifyExtras reader,
      a<PswVerifyActivity> activityProvider) {
    this.reader = reader;
    this.activityProvider = activityProvider;
  }

  @Override
  public PswVerifyView get() {
    return provideNonNull(reader, activityProvider.get());
  }

  public static PswVerifyNonNullFactory create(PswVerifyExtras reader,
      a<PswVerifyActivity> activityProvider) {
    return new PswVerifyNonNullFactory(reader, activityProvider);
  }

  /**
   * The reader's result is discarded; the returned object is always the activity passed in.
   */
  public static PswVerifyView provideNonNull(PswVerifyExtras reader, PswVerifyActivity activity) {
    // the activity itself serves as the view
    reader.getView(activity);
    // Fails here on a null activity rather than letting null reach a non-nullable binding.
    f_2.c(activity, "Cannot return null from a non-@Nullable @Provides method");
    // This cast throws ClassCastException if the activity does not implement PswVerifyView.
    return (PswVerifyView) activity;
  }
}
