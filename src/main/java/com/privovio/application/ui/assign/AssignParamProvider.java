/*
 * A factory that yields the AssignParam for the assign screen by having the IntentExtractor module
 * read it from the current AssignActivity.
 */
package com.privovio.application.ui.assign;

import com.privovio.data.models.idp.AssignParam;

public final class AssignParamProvider implements dagger.internal.Factory<AssignParam> {
  private final IntentExtractor module;

  private final javax.inject.Provider<AssignActivity> activityProvider;

  public AssignParamProvider(IntentExtractor module,
      javax.inject.Provider<AssignActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public AssignParam get() {
    // Each call pulls the activity anew and delegates, so repeated calls may return different
    // objects if the activity changes.
    return provideAssignParam(module, activityProvider.get());
  }

  public static AssignParamProvider create(IntentExtractor module,
      javax.inject.Provider<AssignActivity> activityProvider) {
    return new AssignParamProvider(module, activityProvider);
  }

  /**
   * Static form of the lookup, usable without a factory instance.
   */
  public static AssignParam provideAssignParam(IntentExtractor instance, AssignActivity activity) {
    return instance.getAssignParam(activity);
  }
}
