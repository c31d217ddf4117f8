package com.raldero.watchdog.ui.pinguard;

import j.b.c;
import j.b.f_2;
import n.a.a;

/**
 * A {@link c} for creating a {@link PinGuardView} object from {@link
 * PinGuardIntentReader#asView}.
 */
public final class PinGuardNonNullFactory implements c<PinGuardView> {
  private final PinGuardIntentReader reader;

  private final a<PinGuardActivity> activityProvider;

  public PinGuardNonNullFactory(PinGuardIntentReader reader,
      a<PinGuardActivity> activityProvider) {
    this.reader = reader;
    this.activityProvider = activityProvider;
  }

  @Override
  public PinGuardView get() {
    return provideNonNull(reader, activityProvider.get());
  }

  public static PinGuardNonNullFactory create(PinGuardIntentReader reader,
      a<PinGuardActivity> activityProvider) {
    return new PinGuardNonNullFactory(reader, activityProvider);
  }

  /**
   * The reader's own result is discarded; the returned object is always the activity passed in.
   */
  public static PinGuardView provideNonNull(PinGuardIntentReader reader,
      PinGuardActivity activity) {
    // the activity itself serves as the view
    reader.asView(activity);
    // Fails here on a null activity rather than letting null reach a non-nullable binding.
    f_2.c(activity, "Cannot return null from a non-@Nullable @Provides method");
    // This cast throws ClassCastException if the activity does not implement PinGuardView.
    return (PinGuardView) activity;
  }
}
