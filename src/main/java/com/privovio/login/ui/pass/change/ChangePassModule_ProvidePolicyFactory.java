/*
 * Supplies a Policy by passing the ChangePassActivity to ChangePassModule.getPolicy, once per
 * get() call, with nothing cached between calls.
 */
package com.privovio.login.ui.pass.change;

import com.privovio.data.models.account.Policy;

public final class ChangePassModule_ProvidePolicyFactory implements dagger.internal.Factory<Policy> {
  private final ChangePassModule module;

  private final javax.inject.Provider<ChangePassActivity> activityProvider;

  public ChangePassModule_ProvidePolicyFactory(ChangePassModule module,
      javax.inject.Provider<ChangePassActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ChangePassModule_ProvidePolicyFactory create(ChangePassModule module,
      javax.inject.Provider<ChangePassActivity> activityProvider) {
    return new ChangePassModule_ProvidePolicyFactory(module, activityProvider);
  }

  public static Policy providePolicy(ChangePassModule instance,
      ChangePassActivity activity) {
    // No null check is applied here, so a null Policy from getPolicy is passed on unchanged.
    return instance.getPolicy(activity);
  }

  @Override
  public Policy get() {
    return providePolicy(module, activityProvider.get());
  }
}
