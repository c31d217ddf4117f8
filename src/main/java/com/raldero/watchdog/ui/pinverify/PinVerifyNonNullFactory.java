package com.raldero.watchdog.ui.pinverify;

import j.b.c;
import j.b.f_2;
import n.a.a;

/**
 * A {@link c} for creating a {@link PinVerifyView} object from {@link
 * PinVerifyExtras#getView}.
 */
public final class PinVerifyNonNullFactory implements c<PinVerifyView> {
  private final PinVerifyExtras reader;

  private final a<PinVerifyActivity> activityProvider;

  public PinVerifyNonNullFactory(PinVerifyExtras reader,
      a<PinVerifyActivity> activityProvider) {
    this.reader = reader;
    this.activityProvider = activityProvider;
  }

  @Override
  public PinVerifyView get() {
    return provideNonNull(reader, activityProvider.get());
  }

  public static PinVerifyNonNullFactory create(PinVerifyExtras reader,
      a<PinVerifyActivity> activityProvider) {
    return new PinVerifyNonNullFactory(reader, activityProvider);
  }

  /**
   * The reader's result is discarded; the returned object is always the activity passed in.
   */
  public static PinVerifyView provideNonNull(PinVerifyExtras reader, PinVerifyActivity activity) {
    // the activity itself serves as the view
    reader.getView(activity);
    // Fails here on a null activity rather than letting null reach a non-nullable binding.
    f_2.c(activity, "Cannot return null from a non-@Nullable @Provides method");
    // This cast throws ClassCastException if the activity does not implement PinVerifyView.
    return (PinVerifyView) activity;
  }
}
