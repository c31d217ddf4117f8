/*
 * Supplies an Integer for injection by asking args.getMode for a value, given the activity taken
 * from the provider.
 */
package com.raldero.watchdog.ui.settingpin;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("javadoc")
public final class SettingPinIntFactory implements Factory<Integer> {
  private final SettingPinArgs args;

  private final Provider<SettingPinActivity> activityProvider;

  public SettingPinIntFactory(SettingPinArgs args,
      Provider<SettingPinActivity> activityProvider) {
    this.args = args;
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    // The int from providePinLength is boxed to Integer, and the activity is fetched again on each
    // call.
    return providePinLength(args, activityProvider.get());
  }

  public static SettingPinIntFactory create(SettingPinArgs args,
      Provider<SettingPinActivity> activityProvider) {
    return new SettingPinIntFactory(args, activityProvider);
  }

  /**
   * The value returned is whatever args.getMode gives for this activity.
   */
  public static int providePinLength(SettingPinArgs args, SettingPinActivity activity) {
    return args.getMode(activity);
  }
}
