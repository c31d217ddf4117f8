/*
 * Chainable setters for the clear-all header row, each returning the builder for the next call.
 */
package com.privovio.basebusiness.ui.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ClearAllModelBuilder {
  ClearAllModelBuilder setOnClickListener(Function0<Unit> listener);

  ClearAllModelBuilder setTitle(CharSequence title);

  ClearAllModelBuilder titleRes(int titleRes);
}
