package com.raldero.watchdog.ui.pinverify;

import j.b.c;
import n.a.a;

/**
 * A {@link c} for creating a {@link Integer} object from {@link
 * PinVerifyExtras#getVerifyType}.
 */
public final class PinVerifyIntFactory implements c<Integer> {
  private final PinVerifyExtras reader;

  private final a<PinVerifyActivity> activityProvider;

  public PinVerifyIntFactory(PinVerifyExtras reader,
      a<PinVerifyActivity> activityProvider) {
    this.reader = reader;
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    // The activity is fetched from the provider on every call.
    return provideInt(reader, activityProvider.get());
  }

  public static PinVerifyIntFactory create(PinVerifyExtras reader,
      a<PinVerifyActivity> activityProvider) {
    return new PinVerifyIntFactory(reader, activityProvider);
  }

  public static int provideInt(PinVerifyExtras reader, PinVerifyActivity activity) {
    return reader.getVerifyType(activity);
  }
}
