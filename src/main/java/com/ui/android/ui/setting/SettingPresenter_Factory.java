package com.ui.android.ui.setting;

import android.content.Context;

import j.b.c;

import n.a.a;

public final class SettingPresenter_Factory implements c<SettingPresenter> {
  private final a<SettingView> viewProvider;

  private final a<Context> contextProvider;

  private final a<SettingActivity> activityProvider;

  public SettingPresenter_Factory(a<SettingView> viewProvider,
      a<Context> contextProvider, a<SettingActivity> activityProvider) {
    this.viewProvider = viewProvider;
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
  }

  public static SettingPresenter_Factory create(a<SettingView> viewProvider,
      a<Context> contextProvider, a<SettingActivity> activityProvider) {
    return new SettingPresenter_Factory(viewProvider, contextProvider, activityProvider);
  }

  public static SettingPresenter newInstance(SettingView view) {
    return new SettingPresenter(view);
  }

  /**
   * Creates the presenter from the view, then sets context and activity.
   */
  @Override
  public SettingPresenter get() {
    // Context and activity are not available inside the constructor.
    SettingPresenter instance = newInstance(viewProvider.get());
    SettingPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    SettingPresenter_MembersInjector.injectActivity(instance, activityProvider.get());
    return instance;
  }
}
