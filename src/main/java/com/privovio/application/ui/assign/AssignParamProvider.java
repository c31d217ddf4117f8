package com.privovio.application.ui.assign;

import com.privovio.data.models.idp.AssignParam;

/**
 * Supplies the AssignParam read from the activity; the presenter factory receives it through this
 * path.
 */
public final class AssignParamProvider implements j.b.c<AssignParam> {
  private final IntentExtractor module;

  private final n.a.a<AssignActivity> activityProvider;

  public AssignParamProvider(IntentExtractor module,
      n.a.a<AssignActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public AssignParam get() {
    return provideAssignParam(module, activityProvider.get());
  }

  public static AssignParamProvider create(IntentExtractor module,
      n.a.a<AssignActivity> activityProvider) {
    return new AssignParamProvider(module, activityProvider);
  }

  public static AssignParam provideAssignParam(IntentExtractor instance, AssignActivity activity) {
    return instance.getAssignParam(activity);
  }
}
