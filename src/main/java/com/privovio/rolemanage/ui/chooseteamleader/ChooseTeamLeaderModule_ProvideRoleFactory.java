/*
 * Dagger factory that produces the Role by asking ChooseTeamLeaderModule to read the
 * EXTRA_CHOOSE_ROLE extra from the activity's intent, fetching the activity anew on every get
 * call.
 */
package com.privovio.rolemanage.ui.chooseteamleader;

import com.privovio.data.models.user.Role;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseTeamLeaderModule_ProvideRoleFactory implements Factory<Role> {
  private final ChooseTeamLeaderModule module;
  private final Provider<ChooseTeamLeaderActivity> activityProvider;

  public ChooseTeamLeaderModule_ProvideRoleFactory(ChooseTeamLeaderModule module,
      Provider<ChooseTeamLeaderActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Role get() {
    // No caching: every call reads the role from the intent again.
    return provideRole(module, activityProvider.get());
  }

  public static ChooseTeamLeaderModule_ProvideRoleFactory create(ChooseTeamLeaderModule module,
      Provider<ChooseTeamLeaderActivity> activityProvider) {
    return new ChooseTeamLeaderModule_ProvideRoleFactory(module, activityProvider);
  }

  public static Role provideRole(ChooseTeamLeaderModule instance,
      ChooseTeamLeaderActivity activity) {
    // Throws a NullPointerException instead of returning null when the intent has no role extra,
    // so a presenter built through this path always gets a role.
    return Preconditions.checkNotNull(instance.provideRole(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
