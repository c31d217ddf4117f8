/*
 * Dagger factory for the staff id string. Each get reads the current activity from the provider
 * and delegates to RoleAddModule.provideStaffId.
 */
package com.privovio.rolemanage.ui.rolegroup.rolegrouplist;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoleAddModule_ProvideStaffIdFactory implements Factory<String> {
  private final RoleAddModule module;

  private final Provider<RoleAddActivity> activityProvider;

  public RoleAddModule_ProvideStaffIdFactory(RoleAddModule module,
      Provider<RoleAddActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideStaffId(module, activityProvider.get());
  }

  public static RoleAddModule_ProvideStaffIdFactory create(RoleAddModule module,
      Provider<RoleAddActivity> activityProvider) {
    return new RoleAddModule_ProvideStaffIdFactory(module, activityProvider);
  }

  /**
   * No null check is made, so an Intent without the staff id extra injects null.
   */
  public static String provideStaffId(RoleAddModule instance, RoleAddActivity activity) {
    return instance.provideStaffId(activity);
  }
}
