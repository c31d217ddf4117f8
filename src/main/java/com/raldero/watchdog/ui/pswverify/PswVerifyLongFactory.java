package com.raldero.watchdog.ui.pswverify;

import j.b.c;
import n.a.a;

/**
 * A {@link c} for creating a {@link Long} object from {@link
 * PswVerifyExtras#getGuardInterval}.
 */
public final class PswVerifyLongFactory implements c<Long> {
  private final PswVerifyExtras reader;

  private final a<PswVerifyActivity> activityProvider;

  public PswVerifyLongFactory(PswVerifyExtras reader,
      a<PswVerifyActivity> activityProvider) {
    this.reader = reader;
    this.activityProvider = activityProvider;
  }

  @Override
  public Long get() {
    // The activity is fetched from the provider on every call.
    return provideLong(reader, activityProvider.get());
  }

  public static PswVerifyLongFactory create(PswVerifyExtras reader,
      a<PswVerifyActivity> activityProvider) {
    return new PswVerifyLongFactory(reader, activityProvider);
  }

  /**
   * Static form lets callers skip the factory object and pass the activity directly.
   */
  public static long provideLong(PswVerifyExtras reader, PswVerifyActivity activity) {
    return reader.getGuardInterval(activity);
  }
}
