/*
 * Supplies an Integer to Dagger by asking PswVerifyExtras.getVerifyType about the current
 * PswVerifyActivity. get() fetches the activity from its provider, and the static provideInt does
 * the read.
 */
package com.raldero.watchdog.ui.pswverify;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A {@link c} for creating a {@link Integer} object from {@link
 * PswVerifyExtras#getVerifyType}.
 */
public final class PswVerifyIntFactory implements Factory<Integer> {
  private final PswVerifyExtras reader;

  private final Provider<PswVerifyActivity> activityProvider;

  public PswVerifyIntFactory(PswVerifyExtras reader,
      Provider<PswVerifyActivity> activityProvider) {
    this.reader = reader;
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    // The int is boxed for Factory<Integer> and re-read on every call from whichever activity the
    // provider returns.
    return provideInt(reader, activityProvider.get());
  }

  public static PswVerifyIntFactory create(PswVerifyExtras reader,
      Provider<PswVerifyActivity> activityProvider) {
    return new PswVerifyIntFactory(reader, activityProvider);
  }

  public static int provideInt(PswVerifyExtras reader, PswVerifyActivity activity) {
    return reader.getVerifyType(activity);
  }
}
