/*
 * Supplies StaffGroupView by passing the activity from its provider into
 * StaffGroupModule.provideActivity each time get is called.
 */
package com.privovio.user.ui.staffgroup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StaffGroupModuleProvideViewFactory implements Factory<StaffGroupView> {
  private final StaffGroupModule module;

  private final Provider<StaffGroupActivity> activityProvider;

  public StaffGroupModuleProvideViewFactory(StaffGroupModule module,
      Provider<StaffGroupActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public StaffGroupView get() {
    // activityProvider.get() runs on every call, so the view is whatever activity the provider
    // returns at that moment.
    return provideView(module, activityProvider.get());
  }

  public static StaffGroupModuleProvideViewFactory create(StaffGroupModule module,
      Provider<StaffGroupActivity> activityProvider) {
    // create and the constructor do the same thing; neither calls the providers, which are only
    // used when get runs.
    return new StaffGroupModuleProvideViewFactory(module, activityProvider);
  }

  public static StaffGroupView provideView(StaffGroupModule instance,
      StaffGroupActivity activity) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null, so callers never receive null from here.
    return Preconditions.checkNotNull(instance.provideActivity(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
