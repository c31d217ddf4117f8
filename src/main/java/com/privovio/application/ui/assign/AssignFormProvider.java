/*
 * A factory that yields the TemplateAdvancedForm for the assign screen by asking the
 * IntentExtractor module to read it from the current AssignActivity.
 */
package com.privovio.application.ui.assign;

import com.privovio.data.models.idp.TemplateAdvancedForm;

public final class AssignFormProvider implements dagger.internal.Factory<TemplateAdvancedForm> {
  private final IntentExtractor module;

  private final javax.inject.Provider<AssignActivity> activityProvider;

  public AssignFormProvider(IntentExtractor module, javax.inject.Provider<AssignActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public TemplateAdvancedForm get() {
    // The activity is fetched from its provider on every call and nothing is cached, so each get()
    // reads the value afresh.
    return provideAdvancedForm(module, activityProvider.get());
  }

  public static AssignFormProvider create(IntentExtractor module,
      javax.inject.Provider<AssignActivity> activityProvider) {
    return new AssignFormProvider(module, activityProvider);
  }

  /**
   * The static form lets callers get the value without building a factory. It only delegates to
   * getAdvancedForm.
   */
  public static TemplateAdvancedForm provideAdvancedForm(IntentExtractor instance,
      AssignActivity activity) {
    return instance.getAdvancedForm(activity);
  }
}
