/*
 * Supplies an Integer to Dagger by asking PinVerifyExtras.getVerifyType about the current
 * PinVerifyActivity. get() fetches the activity from its provider, and the static provideInt
 * performs the read.
 */
package com.raldero.watchdog.ui.pinverify;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A {@link c} for creating a {@link Integer} object from {@link
 * PinVerifyExtras#getVerifyType}.
 */
public final class PinVerifyIntFactory implements Factory<Integer> {
  private final PinVerifyExtras reader;

  private final Provider<PinVerifyActivity> activityProvider;

  public PinVerifyIntFactory(PinVerifyExtras reader,
      Provider<PinVerifyActivity> activityProvider) {
    this.reader = reader;
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    // The int is boxed for Factory<Integer>, and it is read anew from whichever activity the
    // provider returns.
    return provideInt(reader, activityProvider.get());
  }

  public static PinVerifyIntFactory create(PinVerifyExtras reader,
      Provider<PinVerifyActivity> activityProvider) {
    return new PinVerifyIntFactory(reader, activityProvider);
  }

  public static int provideInt(PinVerifyExtras reader, PinVerifyActivity activity) {
    return reader.getVerifyType(activity);
  }
}
