/*
 * Supplies a String for injection by asking args.getPinNum for it, given the activity taken from
 * the provider.
 */
package com.raldero.watchdog.ui.settingpin;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("javadoc")
public final class SettingPinStringFactory implements Factory<String> {
  private final SettingPinArgs args;

  private final Provider<SettingPinActivity> activityProvider;

  public SettingPinStringFactory(SettingPinArgs args,
      Provider<SettingPinActivity> activityProvider) {
    this.args = args;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    // The activity is fetched again on each call, so the text follows whichever activity the
    // provider yields at that moment.
    return providePinText(args, activityProvider.get());
  }

  public static SettingPinStringFactory create(SettingPinArgs args,
      Provider<SettingPinActivity> activityProvider) {
    return new SettingPinStringFactory(args, activityProvider);
  }

  public static String providePinText(SettingPinArgs args, SettingPinActivity activity) {
    // The returned text is passed through exactly as getPinNum returns it.
    return args.getPinNum(activity);
  }
}
