/*
 * Supplies the department list screen as its DepartmentListView. get() fetches the activity from
 * the provider on each call and passes it, with the module, to the static provideActivity, which
 * asks DepartmentListModule to map the activity to the view and refuses a null result.
 */
package com.privovio.user.ui.department.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActivityFactory implements Factory<DepartmentListView> {
  private final DepartmentListModule module;

  private final Provider<DepartmentListActivity> activityProvider;

  public ActivityFactory(DepartmentListModule module,
      Provider<DepartmentListActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ActivityFactory create(DepartmentListModule module,
      Provider<DepartmentListActivity> activityProvider) {
    return new ActivityFactory(module, activityProvider);
  }

  public static DepartmentListView provideActivity(DepartmentListModule instance,
      DepartmentListActivity departmentListActivity) {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null,
    // so callers of get() never receive a null view.
    return Preconditions.checkNotNull(instance.provideActivity(departmentListActivity), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DepartmentListView get() {
    return provideActivity(module, activityProvider.get());
  }
}
