/*
 * Builder contract for filter-condition rows; each setter returns the builder so calls can chain,
 * and FilterConItemModel implements it by delegating to its own typed setters.
 */
package com.ui.systemlog.ui.addfilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder for {@link FilterConItemModel}.
 */
public interface FilterConditionModelBuilder {
  /**
   * FilterConItemModel uses the title as the row's Epoxy id rather than storing it.
   */
  FilterConditionModelBuilder setTitle(CharSequence title);

  FilterConditionModelBuilder setChecked(boolean checked);

  FilterConditionModelBuilder setValue(String value);

  FilterConditionModelBuilder setOnValueChanged(Function1<? super String, Unit> callback);
}
