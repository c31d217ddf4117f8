/*
 * Chained setters for a template row's id text, name, click listener and checked flag; each
 * returns the builder so calls can be chained.
 */
package com.privovio.policy.ui.holidaygroup.detail.template;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface TemplateModelBuilder {
  TemplateModelBuilder setNameText(CharSequence nameText);

  TemplateModelBuilder setName(String name);

  TemplateModelBuilder setClickListener(Function0<Unit> clickListener);

  TemplateModelBuilder withChecked(boolean checked);
}
