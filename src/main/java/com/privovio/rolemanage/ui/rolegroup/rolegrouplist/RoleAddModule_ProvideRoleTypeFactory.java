/*
 * Dagger factory for the role-type string. Each get passes the activity from its provider to
 * RoleAddModule.provideRoleType.
 */
package com.privovio.rolemanage.ui.rolegroup.rolegrouplist;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoleAddModule_ProvideRoleTypeFactory implements Factory<String> {
  private final RoleAddModule module;

  private final Provider<RoleAddActivity> activityProvider;

  public RoleAddModule_ProvideRoleTypeFactory(RoleAddModule module,
      Provider<RoleAddActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideRoleType(module, activityProvider.get());
  }

  public static RoleAddModule_ProvideRoleTypeFactory create(RoleAddModule module,
      Provider<RoleAddActivity> activityProvider) {
    return new RoleAddModule_ProvideRoleTypeFactory(module, activityProvider);
  }

  /**
   * The result passes through unchecked: an empty string when there is no Intent, and null when
   * the extra is absent.
   */
  public static String provideRoleType(RoleAddModule instance, RoleAddActivity activity) {
    return instance.provideRoleType(activity);
  }
}
