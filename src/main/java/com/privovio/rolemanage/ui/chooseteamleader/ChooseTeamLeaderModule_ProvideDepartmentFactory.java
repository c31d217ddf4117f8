/*
 * Dagger factory that produces the Department by asking ChooseTeamLeaderModule to read it from the
 * activity's intent. Each get call fetches the activity from its provider and reads the intent
 * again; nothing is cached.
 */
package com.privovio.rolemanage.ui.chooseteamleader;

import com.privovio.data.models.user.Department;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseTeamLeaderModule_ProvideDepartmentFactory implements Factory<Department> {
  private final ChooseTeamLeaderModule module;
  private final Provider<ChooseTeamLeaderActivity> activityProvider;

  public ChooseTeamLeaderModule_ProvideDepartmentFactory(ChooseTeamLeaderModule module,
      Provider<ChooseTeamLeaderActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Department get() {
    // The activity is taken from the provider on every call, so the department reflects the
    // activity's current intent.
    return provideDepartment(module, activityProvider.get());
  }

  public static ChooseTeamLeaderModule_ProvideDepartmentFactory create(
      ChooseTeamLeaderModule module, Provider<ChooseTeamLeaderActivity> activityProvider) {
    return new ChooseTeamLeaderModule_ProvideDepartmentFactory(module, activityProvider);
  }

  public static Department provideDepartment(ChooseTeamLeaderModule instance,
      ChooseTeamLeaderActivity activity) {
    // Dagger's checkNotNull throws a NullPointerException with this message when the module
    // returns null, for example when the intent lacks EXTRA_DEPARTMENT, so callers never receive
    // null.
    return Preconditions.checkNotNull(instance.provideDepartment(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
