package com.privovio.application.ui.assign;

/**
 * Supplies a String taken from the current activity, so it changes whenever the activity it reads
 * from changes.
 */
public final class AssignStringProvider implements j.b.c<String> {
  private final IntentExtractor module;

  private final n.a.a<AssignActivity> activityProvider;

  public AssignStringProvider(IntentExtractor module,
      n.a.a<AssignActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideRoleName(module, activityProvider.get());
  }

  public static AssignStringProvider create(IntentExtractor module,
      n.a.a<AssignActivity> activityProvider) {
    return new AssignStringProvider(module, activityProvider);
  }

  /**
   * The value handed out is whatever getAppId returns, despite the provider and method names
   * mentioning a role name.
   */
  public static String provideRoleName(IntentExtractor instance, AssignActivity activity) {
    return instance.getAppId(activity);
  }
}
