/*
 * A Dagger Factory that produces the Role by handing the activity from its Provider to
 * ChooseRoleMemberModule.provideRole. The value is not null-checked, so a missing extra reaches
 * the injection site as null.
 */
package com.privovio.rolemanage.ui.chooserolemember;

import com.privovio.data.models.user.Role;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoleProviderFactory implements Factory<Role> {
  private final ChooseRoleMemberModule module;

  private final Provider<ChooseRoleMemberActivity> activity;

  public RoleProviderFactory(ChooseRoleMemberModule module,
      Provider<ChooseRoleMemberActivity> activity) {
    this.module = module;
    this.activity = activity;
  }

  public static RoleProviderFactory create(ChooseRoleMemberModule module,
      Provider<ChooseRoleMemberActivity> activity) {
    return new RoleProviderFactory(module, activity);
  }

  /**
   * Static route to the module method that needs no factory instance.
   */
  public static Role proxyProvideRole(ChooseRoleMemberModule instance,
      ChooseRoleMemberActivity activity) {
    return instance.provideRole(activity);
  }

  /**
   * Re-reads the Intent on every call rather than caching a result.
   */
  @Override
  public Role get() {
    return proxyProvideRole(module, activity.get());
  }
}
