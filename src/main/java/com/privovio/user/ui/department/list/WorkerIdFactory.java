/*
 * Supplies a worker id string by handing the provider's activity to
 * DepartmentListModule.getWorkerId, which reads EXTRA_WORKER_ID from its intent.
 */
package com.privovio.user.ui.department.list;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WorkerIdFactory implements Factory<String> {
  private final DepartmentListModule module;

  private final Provider<DepartmentListActivity> activityProvider;

  public WorkerIdFactory(
      DepartmentListModule module, Provider<DepartmentListActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static WorkerIdFactory create(
      DepartmentListModule module, Provider<DepartmentListActivity> activityProvider) {
    return new WorkerIdFactory(module, activityProvider);
  }

  public static String provideWorkerId(DepartmentListModule instance,
      DepartmentListActivity departmentListActivity) {
    return instance.getWorkerId(departmentListActivity);
  }

  @Override
  public String get() {
    // Each call takes the activity from the provider again, and the result is null when
    // EXTRA_WORKER_ID is missing.
    return provideWorkerId(module, activityProvider.get());
  }
}
