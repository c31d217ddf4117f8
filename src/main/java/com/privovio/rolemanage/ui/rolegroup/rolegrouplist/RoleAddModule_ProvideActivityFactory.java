/*
 * Dagger factory that exposes RoleAddModule.provideActivity as a Factory of RoleGroupView. The
 * activity comes from activityProvider and is fetched again on every get call rather than held.
 */
package com.privovio.rolemanage.ui.rolegroup.rolegrouplist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoleAddModule_ProvideActivityFactory implements Factory<RoleGroupView> {
  private final RoleAddModule module;

  private final Provider<RoleAddActivity> activityProvider;

  public RoleAddModule_ProvideActivityFactory(RoleAddModule module,
      Provider<RoleAddActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public RoleGroupView get() {
    // Both get and direct callers go through the static provideActivity, so the null check below
    // applies to every path.
    return provideActivity(module, activityProvider.get());
  }

  public static RoleAddModule_ProvideActivityFactory create(RoleAddModule module,
      Provider<RoleAddActivity> activityProvider) {
    return new RoleAddModule_ProvideActivityFactory(module, activityProvider);
  }

  /**
   * checkNotNull throws with the given message if the module returns null, because this provider
   * is not allowed to yield null.
   */
  public static RoleGroupView provideActivity(RoleAddModule instance, RoleAddActivity activity) {
    return Preconditions.checkNotNull(instance.provideActivity(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
