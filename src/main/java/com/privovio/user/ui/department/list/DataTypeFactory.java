/*
 * Supplies the list's data type as an Integer, read through DepartmentListModule.getDataType from
 * the activity the provider returns on each get() call.
 */
package com.privovio.user.ui.department.list;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DataTypeFactory implements Factory<Integer> {
  private final DepartmentListModule module;

  private final Provider<DepartmentListActivity> activityProvider;

  public DataTypeFactory(
      DepartmentListModule module, Provider<DepartmentListActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static DataTypeFactory create(
      DepartmentListModule module, Provider<DepartmentListActivity> activityProvider) {
    return new DataTypeFactory(module, activityProvider);
  }

  public static int provideDataType(DepartmentListModule instance,
      DepartmentListActivity departmentListActivity) {
    return instance.getDataType(departmentListActivity);
  }

  @Override
  public Integer get() {
    // The int from provideDataType is boxed to Integer here; when the intent has no
    // EXTRA_DATA_TYPE the module yields its default of 2.
    return provideDataType(module, activityProvider.get());
  }
}
