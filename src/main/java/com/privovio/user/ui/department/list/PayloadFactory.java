/*
 * Supplies the StaffJoinPayload stored in the activity's intent under "payload", read through
 * DepartmentListModule.getPayload. The value is looked up again on every get() rather than stored.
 */
package com.privovio.user.ui.department.list;

import com.privovio.data.models.notification.message.payload.StaffJoinPayload;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PayloadFactory implements Factory<StaffJoinPayload> {
  private final DepartmentListModule module;

  private final Provider<DepartmentListActivity> activityProvider;

  public PayloadFactory(DepartmentListModule module,
      Provider<DepartmentListActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static PayloadFactory create(DepartmentListModule module,
      Provider<DepartmentListActivity> activityProvider) {
    return new PayloadFactory(module, activityProvider);
  }

  public static StaffJoinPayload providePayload(DepartmentListModule instance,
      DepartmentListActivity departmentListActivity) {
    // Returns null when the intent carries no "payload" extra, since nothing between the module
    // and the caller checks for null.
    return instance.getPayload(departmentListActivity);
  }

  @Override
  public StaffJoinPayload get() {
    return providePayload(module, activityProvider.get());
  }
}
