/*
 * Supplies the screen's WhatIDoActivity as a UserInfoView. get takes the activity from the
 * provider and passes it through IntentExtrasReader.asView. The static create and provideView let
 * callers build the factory or compute the value without an instance.
 */
package com.privovio.user.ui.jobtitle;

import com.privovio.user.ui.detail.info.UserInfoPresenter;
import com.privovio.user.ui.detail.info.UserInfoView;

public final class ActivityViewFactory implements dagger.internal.Factory<UserInfoView> {
  private final IntentExtrasReader module;

  private final javax.inject.Provider<WhatIDoActivity> activityProvider;

  public ActivityViewFactory(IntentExtrasReader module, javax.inject.Provider<WhatIDoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ActivityViewFactory create(IntentExtrasReader module,
      javax.inject.Provider<WhatIDoActivity> activityProvider) {
    return new ActivityViewFactory(module, activityProvider);
  }

  public static UserInfoView provideView(IntentExtrasReader module, WhatIDoActivity activity) {
    // checkNotNull throws NullPointerException with this message if asView returns null. asView
    // hands back its own argument, so this passes whenever the provider yields an activity.
    return (UserInfoView) dagger.internal.Preconditions.checkNotNull(module.asView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserInfoView get() {
    return provideView(module, activityProvider.get());
  }
}
