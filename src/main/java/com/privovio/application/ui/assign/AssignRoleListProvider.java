/*
 * A factory that yields the list of AppRole objects for the assign screen by having the
 * IntentExtractor module read it from the current AssignActivity.
 */
package com.privovio.application.ui.assign;

import com.privovio.data.models.idp.AppRole;

import java.util.ArrayList;

public final class AssignRoleListProvider implements dagger.internal.Factory<ArrayList<AppRole>> {
  private final IntentExtractor module;

  private final javax.inject.Provider<AssignActivity> activityProvider;

  public AssignRoleListProvider(IntentExtractor module,
      javax.inject.Provider<AssignActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ArrayList<AppRole> get() {
    // Nothing is cached, so each call reaches back to the activity through getRoles.
    return provideRoles(module, activityProvider.get());
  }

  public static AssignRoleListProvider create(IntentExtractor module,
      javax.inject.Provider<AssignActivity> activityProvider) {
    return new AssignRoleListProvider(module, activityProvider);
  }

  /**
   * Static form of the lookup. It returns whatever list getRoles hands back, including null,
   * without copying it.
   */
  public static ArrayList<AppRole> provideRoles(IntentExtractor instance, AssignActivity activity) {
    return instance.getRoles(activity);
  }
}
