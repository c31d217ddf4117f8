/*
 * Builds a SettingPresenter around the view from its provider, then sets context and activity
 * through the members injector. Each get pulls one value from each of the three providers and
 * returns a new presenter. pinService is still null at that point and stays null until onCreate
 * runs.
 */
package com.ui.android.ui.setting;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final Provider<SettingView> viewProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SettingActivity> activityProvider;

  public SettingPresenter_Factory(Provider<SettingView> viewProvider,
      Provider<Context> contextProvider, Provider<SettingActivity> activityProvider) {
    this.viewProvider = viewProvider;
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
  }

  public static SettingPresenter_Factory create(Provider<SettingView> viewProvider,
      Provider<Context> contextProvider, Provider<SettingActivity> activityProvider) {
    return new SettingPresenter_Factory(viewProvider, contextProvider, activityProvider);
  }

  /**
   * newInstance sets only the view; context and activity stay null unless the injector methods are
   * called afterwards, as get does.
   */
  public static SettingPresenter newInstance(SettingView view) {
    return new SettingPresenter(view);
  }

  @Override
  public SettingPresenter get() {
    SettingPresenter instance = newInstance(viewProvider.get());
    SettingPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    SettingPresenter_MembersInjector.injectActivity(instance, activityProvider.get());
    return instance;
  }
}
