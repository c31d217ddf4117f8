package com.privovio.application.ui.assign;

import com.privovio.data.models.idp.TemplateText;

/**
 * Supplies the template text read from the activity, one lookup on each get call.
 */
public final class AssignTextProvider implements j.b.c<TemplateText> {
  private final IntentExtractor module;

  private final n.a.a<AssignActivity> activityProvider;

  public AssignTextProvider(IntentExtractor module, n.a.a<AssignActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public TemplateText get() {
    return provideTemplateText(module, activityProvider.get());
  }

  public static AssignTextProvider create(IntentExtractor module,
      n.a.a<AssignActivity> activityProvider) {
    return new AssignTextProvider(module, activityProvider);
  }

  public static TemplateText provideTemplateText(IntentExtractor instance,
      AssignActivity activity) {
    return instance.getTemplateText(activity);
  }
}
