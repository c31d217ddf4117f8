package com.privovio.application.ui.assign;

import com.privovio.data.models.idp.TemplateAdvancedForm;

/**
 * Supplies the advanced form read from the activity, one lookup on each get call.
 */
public final class AssignFormProvider implements j.b.c<TemplateAdvancedForm> {
  private final IntentExtractor module;

  private final n.a.a<AssignActivity> activityProvider;

  public AssignFormProvider(IntentExtractor module, n.a.a<AssignActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public TemplateAdvancedForm get() {
    return provideAdvancedForm(module, activityProvider.get());
  }

  public static AssignFormProvider create(IntentExtractor module,
      n.a.a<AssignActivity> activityProvider) {
    return new AssignFormProvider(module, activityProvider);
  }

  public static TemplateAdvancedForm provideAdvancedForm(IntentExtractor instance,
      AssignActivity activity) {
    return instance.getAdvancedForm(activity);
  }
}
