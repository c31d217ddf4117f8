package com.raldero.watchdog.ui.pswverify;

import j.b.c;
import n.a.a;

/**
 * A {@link c} for creating a {@link Integer} object from {@link
 * PswVerifyExtras#getVerifyType}.
 */
public final class PswVerifyIntFactory implements c<Integer> {
  private final PswVerifyExtras reader;

  private final a<PswVerifyActivity> activityProvider;

  public PswVerifyIntFactory(PswVerifyExtras reader,
      a<PswVerifyActivity> activityProvider) {
    this.reader = reader;
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    // The activity is fetched from the provider on every call.
    return provideInt(reader, activityProvider.get());
  }

  public static PswVerifyIntFactory create(PswVerifyExtras reader,
      a<PswVerifyActivity> activityProvider) {
    return new PswVerifyIntFactory(reader, activityProvider);
  }

  public static int provideInt(PswVerifyExtras reader, PswVerifyActivity activity) {
    return reader.getVerifyType(activity);
  }
}
