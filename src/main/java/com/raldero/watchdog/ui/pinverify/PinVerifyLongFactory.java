package com.raldero.watchdog.ui.pinverify;

import j.b.c;
import n.a.a;

/**
 * A {@link c} for creating a {@link Long} object from {@link
 * PinVerifyExtras#getGuardInterval}.
 */
public final class PinVerifyLongFactory implements c<Long> {
  private final PinVerifyExtras reader;

  private final a<PinVerifyActivity> activityProvider;

  public PinVerifyLongFactory(PinVerifyExtras reader,
      a<PinVerifyActivity> activityProvider) {
    this.reader = reader;
    this.activityProvider = activityProvider;
  }

  @Override
  public Long get() {
    // The activity is fetched from the provider on every call.
    return provideLong(reader, activityProvider.get());
  }

  public static PinVerifyLongFactory create(PinVerifyExtras reader,
      a<PinVerifyActivity> activityProvider) {
    return new PinVerifyLongFactory(reader, activityProvider);
  }

  /**
   * Static form lets callers skip the factory object and pass the activity directly.
   */
  public static long provideLong(PinVerifyExtras reader, PinVerifyActivity activity) {
    return reader.getGuardInterval(activity);
  }
}
