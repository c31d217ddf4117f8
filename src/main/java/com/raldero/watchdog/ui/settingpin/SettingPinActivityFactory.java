/*
 * Supplies a SettingPinView for injection by taking an activity from the provider and passing it
 * to the static provide method. That method first calls args.getView with the activity, then
 * returns the activity itself as the view. The return type compiles only because
 * SettingPinActivity is a SettingPinView, and a null activity makes checkNotNull throw a
 * NullPointerException with the message shown.
 */
package com.raldero.watchdog.ui.settingpin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("javadoc")
public final class SettingPinActivityFactory implements Factory<SettingPinView> {
  private final SettingPinArgs args;

  private final Provider<SettingPinActivity> activityProvider;

  public SettingPinActivityFactory(SettingPinArgs args,
      Provider<SettingPinActivity> activityProvider) {
    this.args = args;
    this.activityProvider = activityProvider;
  }

  @Override
  public SettingPinView get() {
    // A fresh activity is asked of the provider on every get call, and this class keeps no
    // instance between calls.
    return provideSettingPinActivity(args, activityProvider.get());
  }

  public static SettingPinActivityFactory create(SettingPinArgs args,
      Provider<SettingPinActivity> activityProvider) {
    return new SettingPinActivityFactory(args, activityProvider);
  }

  public static SettingPinView provideSettingPinActivity(SettingPinArgs args,
      SettingPinActivity activity) {
    args.getView(activity);
    // The value handed back is the activity, not whatever getView returns.
    return Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
  }
}
