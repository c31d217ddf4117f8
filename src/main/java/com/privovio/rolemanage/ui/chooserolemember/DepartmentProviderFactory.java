/*
 * A Dagger Factory that yields the Department by calling ChooseRoleMemberModule.provideDepartment
 * with the activity obtained from its Provider. Each get() resolves the activity anew and passes
 * the result on without a null check.
 */
package com.privovio.rolemanage.ui.chooserolemember;

import com.privovio.data.models.user.Department;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepartmentProviderFactory implements Factory<Department> {
  private final ChooseRoleMemberModule module;

  private final Provider<ChooseRoleMemberActivity> activity;

  public DepartmentProviderFactory(ChooseRoleMemberModule module,
      Provider<ChooseRoleMemberActivity> activity) {
    this.module = module;
    this.activity = activity;
  }

  public static DepartmentProviderFactory create(ChooseRoleMemberModule module,
      Provider<ChooseRoleMemberActivity> activity) {
    return new DepartmentProviderFactory(module, activity);
  }

  /**
   * Static entry point that invokes the module method without building a factory instance.
   */
  public static Department proxyProvideDepartment(ChooseRoleMemberModule instance,
      ChooseRoleMemberActivity activity) {
    return instance.provideDepartment(activity);
  }

  /**
   * Can return null when the launch Intent carries no department.
   */
  @Override
  public Department get() {
    return proxyProvideDepartment(module, activity.get());
  }
}
