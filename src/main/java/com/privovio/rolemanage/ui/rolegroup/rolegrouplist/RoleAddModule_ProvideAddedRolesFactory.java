/*
 * Dagger factory that produces the list of already-added roles. On each get it asks
 * RoleAddModule.provideAddedRoles, passing the activity freshly obtained from its provider.
 */
package com.privovio.rolemanage.ui.rolegroup.rolegrouplist;

import com.privovio.data.models.user.Role;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class RoleAddModule_ProvideAddedRolesFactory implements Factory<List<Role>> {
  private final RoleAddModule module;

  private final Provider<RoleAddActivity> activityProvider;

  public RoleAddModule_ProvideAddedRolesFactory(RoleAddModule module,
      Provider<RoleAddActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public List<Role> get() {
    return provideAddedRoles(module, activityProvider.get());
  }

  public static RoleAddModule_ProvideAddedRolesFactory create(RoleAddModule module,
      Provider<RoleAddActivity> activityProvider) {
    return new RoleAddModule_ProvideAddedRolesFactory(module, activityProvider);
  }

  /**
   * No null check is made here, unlike the activity factory. A missing Intent or missing extra
   * therefore reaches the injection target as a null list.
   */
  public static List<Role> provideAddedRoles(RoleAddModule instance, RoleAddActivity activity) {
    return instance.provideAddedRoles(activity);
  }
}
