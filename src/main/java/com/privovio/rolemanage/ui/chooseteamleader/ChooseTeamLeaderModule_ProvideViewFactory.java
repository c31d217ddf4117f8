/*
 * Dagger factory that exposes the activity itself as the ChooseTeamLeaderView by delegating to the
 * module. The activity is read from its provider on each get call.
 */
package com.privovio.rolemanage.ui.chooseteamleader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseTeamLeaderModule_ProvideViewFactory implements Factory<ChooseTeamLeaderView> {
  private final ChooseTeamLeaderModule module;
  private final Provider<ChooseTeamLeaderActivity> activityProvider;

  public ChooseTeamLeaderModule_ProvideViewFactory(ChooseTeamLeaderModule module,
      Provider<ChooseTeamLeaderActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ChooseTeamLeaderView get() {
    // Returns the same activity object that the activity provider yields, typed as the view
    // interface.
    return provideView(module, activityProvider.get());
  }

  public static ChooseTeamLeaderModule_ProvideViewFactory create(ChooseTeamLeaderModule module,
      Provider<ChooseTeamLeaderActivity> activityProvider) {
    return new ChooseTeamLeaderModule_ProvideViewFactory(module, activityProvider);
  }

  public static ChooseTeamLeaderView provideView(ChooseTeamLeaderModule instance,
      ChooseTeamLeaderActivity activity) {
    // The module returns its argument, so this check fails only if the activity provider itself
    // yields null.
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
