package com.privovio.application.ui.assign;

/**
 * Exposes the assign activity as its AssignUserView, so the presenter talks to the activity
 * through that interface.
 */
public final class AssignViewProvider implements j.b.c<AssignUserView> {
  private final IntentExtractor module;

  private final n.a.a<AssignActivity> activityProvider;

  public AssignViewProvider(IntentExtractor module, n.a.a<AssignActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public AssignUserView get() {
    return provideView(module, activityProvider.get());
  }

  public static AssignViewProvider create(IntentExtractor module,
      n.a.a<AssignActivity> activityProvider) {
    return new AssignViewProvider(module, activityProvider);
  }

  /**
   * The extractor call's result is discarded; the activity itself is cast and returned, so it must
   * implement AssignUserView.
   */
  public static AssignUserView provideView(IntentExtractor instance, AssignActivity activity) {
    instance.asAssignView(activity);
    // Fails fast with this message if the activity is null, since the provider may not return
    // null.
    j.b.f_2.c(activity, "Cannot return null from a non-@Nullable @Provides method");
    return (AssignUserView) activity;
  }
}
