/*
 * Supplies the list of already selected departments that the activity's intent carries under
 * EXTRA_SELECTED_DEPARTMENTS, read through DepartmentListModule.getSelectedDepartments with the
 * activity from the provider.
 */
package com.privovio.user.ui.department.list;

import com.privovio.data.models.user.Department;

import java.util.ArrayList;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SelectedDepartmentsFactory implements Factory<ArrayList<Department>> {
  private final DepartmentListModule module;

  private final Provider<DepartmentListActivity> activityProvider;

  public SelectedDepartmentsFactory(
      DepartmentListModule module, Provider<DepartmentListActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static SelectedDepartmentsFactory create(
      DepartmentListModule module, Provider<DepartmentListActivity> activityProvider) {
    return new SelectedDepartmentsFactory(module, activityProvider);
  }

  public static ArrayList<Department> provideSelectedDepartments(DepartmentListModule instance,
      DepartmentListActivity departmentListActivity) {
    // Returns null, not an empty list, when the extra is absent, so callers must handle a missing
    // list as well as an empty one.
    return instance.getSelectedDepartments(departmentListActivity);
  }

  @Override
  public ArrayList<Department> get() {
    return provideSelectedDepartments(module, activityProvider.get());
  }
}
