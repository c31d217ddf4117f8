/*
 * Supplies the AssignActivity itself as the AssignUserView. The presenter is therefore constructed
 * around the same activity that the other assign factories read from.
 */
package com.privovio.application.ui.assign;

public final class AssignViewProvider implements dagger.internal.Factory<AssignUserView> {
  private final IntentExtractor module;

  private final javax.inject.Provider<AssignActivity> activityProvider;

  public AssignViewProvider(IntentExtractor module, javax.inject.Provider<AssignActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public AssignUserView get() {
    return provideView(module, activityProvider.get());
  }

  public static AssignViewProvider create(IntentExtractor module,
      javax.inject.Provider<AssignActivity> activityProvider) {
    return new AssignViewProvider(module, activityProvider);
  }

  public static AssignUserView provideView(IntentExtractor instance, AssignActivity activity) {
    // The value returned by asAssignView is not used here. The activity passed in is what gets
    // handed back.
    instance.asAssignView(activity);
    // A null activity throws a NullPointerException with this message instead of being returned.
    dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    // The cast succeeds only when the activity's class implements AssignUserView. Otherwise it
    // fails at runtime with ClassCastException.
    return (AssignUserView) activity;
  }
}
