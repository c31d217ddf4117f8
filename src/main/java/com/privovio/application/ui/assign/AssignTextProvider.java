/*
 * A factory that yields the TemplateText for the assign screen by asking the IntentExtractor
 * module to read it from the current AssignActivity.
 */
package com.privovio.application.ui.assign;

import com.privovio.data.models.idp.TemplateText;

public final class AssignTextProvider implements dagger.internal.Factory<TemplateText> {
  private final IntentExtractor module;

  private final javax.inject.Provider<AssignActivity> activityProvider;

  public AssignTextProvider(IntentExtractor module, javax.inject.Provider<AssignActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public TemplateText get() {
    // The activity provider is consulted on every call, so no TemplateText is kept between calls.
    return provideTemplateText(module, activityProvider.get());
  }

  public static AssignTextProvider create(IntentExtractor module,
      javax.inject.Provider<AssignActivity> activityProvider) {
    return new AssignTextProvider(module, activityProvider);
  }

  /**
   * Static form of the lookup, usable without a factory. It only delegates to getTemplateText.
   */
  public static TemplateText provideTemplateText(IntentExtractor instance,
      AssignActivity activity) {
    return instance.getTemplateText(activity);
  }
}
