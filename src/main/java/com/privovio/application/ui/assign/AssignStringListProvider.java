/*
 * A factory that yields a list of strings for the assign screen by having the IntentExtractor
 * module read role ids from the current AssignActivity.
 */
package com.privovio.application.ui.assign;

import java.util.ArrayList;

public final class AssignStringListProvider implements dagger.internal.Factory<ArrayList<String>> {
  private final IntentExtractor module;

  private final javax.inject.Provider<AssignActivity> activityProvider;

  public AssignStringListProvider(IntentExtractor module,
      javax.inject.Provider<AssignActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ArrayList<String> get() {
    // Each call fetches the activity anew and delegates, with no caching.
    return provideRoleNames(module, activityProvider.get());
  }

  public static AssignStringListProvider create(IntentExtractor module,
      javax.inject.Provider<AssignActivity> activityProvider) {
    return new AssignStringListProvider(module, activityProvider);
  }

  /**
   * Named provideRoleNames, but it returns getRoleIds, the same list AssignActivityInjector stores
   * in roleIds.
   */
  public static ArrayList<String> provideRoleNames(IntentExtractor instance,
      AssignActivity activity) {
    return instance.getRoleIds(activity);
  }
}
