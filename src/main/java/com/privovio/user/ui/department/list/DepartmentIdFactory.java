/*
 * Supplies a department id string by passing the provider's activity to
 * DepartmentListModule.getDepartmentId, which reads EXTRA_DEPARTMENT_ID from the activity's
 * intent.
 */
package com.privovio.user.ui.department.list;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DepartmentIdFactory implements Factory<String> {
  private final DepartmentListModule module;

  private final Provider<DepartmentListActivity> activityProvider;

  public DepartmentIdFactory(
      DepartmentListModule module, Provider<DepartmentListActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static DepartmentIdFactory create(
      DepartmentListModule module, Provider<DepartmentListActivity> activityProvider) {
    return new DepartmentIdFactory(module, activityProvider);
  }

  public static String provideDepartmentId(DepartmentListModule instance,
      DepartmentListActivity departmentListActivity) {
    // If the intent carries no EXTRA_DEPARTMENT_ID this returns null, and each get() reads the
    // intent again rather than keeping the value.
    return instance.getDepartmentId(departmentListActivity);
  }

  @Override
  public String get() {
    return provideDepartmentId(module, activityProvider.get());
  }
}
