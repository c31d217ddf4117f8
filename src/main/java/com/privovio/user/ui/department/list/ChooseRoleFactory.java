/*
 * Supplies the Role chosen for the department list, read through
 * DepartmentListModule.getChooseRole from the activity the provider returns.
 */
package com.privovio.user.ui.department.list;

import com.privovio.data.models.user.Role;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChooseRoleFactory implements Factory<Role> {
  private final DepartmentListModule module;

  private final Provider<DepartmentListActivity> activityProvider;

  public ChooseRoleFactory(
      DepartmentListModule module, Provider<DepartmentListActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ChooseRoleFactory create(
      DepartmentListModule module, Provider<DepartmentListActivity> activityProvider) {
    return new ChooseRoleFactory(module, activityProvider);
  }

  public static Role provideChooseRole(DepartmentListModule instance,
      DepartmentListActivity departmentListActivity) {
    // Unlike the view factory, no null check is applied here, so this returns null when the
    // activity has no intent or the intent lacks EXTRA_CHOOSE_ROLE.
    return instance.getChooseRole(departmentListActivity);
  }

  @Override
  public Role get() {
    return provideChooseRole(module, activityProvider.get());
  }
}
