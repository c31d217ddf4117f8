/*
 * A factory that yields a single String for the assign screen, read by the IntentExtractor module
 * from the current AssignActivity.
 */
package com.privovio.application.ui.assign;

public final class AssignStringProvider implements dagger.internal.Factory<String> {
  private final IntentExtractor module;

  private final javax.inject.Provider<AssignActivity> activityProvider;

  public AssignStringProvider(IntentExtractor module,
      javax.inject.Provider<AssignActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    // Each call fetches the activity anew and delegates, with no caching.
    return provideRoleName(module, activityProvider.get());
  }

  public static AssignStringProvider create(IntentExtractor module,
      javax.inject.Provider<AssignActivity> activityProvider) {
    return new AssignStringProvider(module, activityProvider);
  }

  /**
   * Named provideRoleName, but the value comes from getAppId. The presenter factory stores it as
   * appId.
   */
  public static String provideRoleName(IntentExtractor instance, AssignActivity activity) {
    return instance.getAppId(activity);
  }
}
