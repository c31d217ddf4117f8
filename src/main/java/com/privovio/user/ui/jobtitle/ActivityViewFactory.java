package com.privovio.user.ui.jobtitle;

/**
 * Provides the activity itself as the UserInfoView, rejecting a null result.
 */
public final class ActivityViewFactory implements j.b.c<UserInfoView> {
  private final IntentExtrasReader module;

  private final n.a.a<WhatIDoActivity> activityProvider;

  public ActivityViewFactory(IntentExtrasReader module, n.a.a<WhatIDoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ActivityViewFactory create(IntentExtrasReader module,
      n.a.a<WhatIDoActivity> activityProvider) {
    return new ActivityViewFactory(module, activityProvider);
  }

  public static UserInfoView provideView(IntentExtrasReader module, WhatIDoActivity activity) {
    return (UserInfoView) j.b.f_2.c(module.asView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserInfoView get() {
    return provideView(module, activityProvider.get());
  }
}
