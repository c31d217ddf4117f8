package com.privovio.visitor.ui.add;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to be implemented by the generated model for
 * {@link VisitReasonItemModel}
 */
public interface VisitReasonItemModelBuilder {

  /**
   * Nothing here is required: the model's addTo sets no mandatory flags.
   */
  VisitReasonItemModelBuilder setIcon(int iconRes);

  VisitReasonItemModelBuilder setName(CharSequence name);

  VisitReasonItemModelBuilder setChecked(boolean isChecked);

  VisitReasonItemModelBuilder setDeleteClick(Function0<Unit> onDeleteClick);

  VisitReasonItemModelBuilder id(CharSequence key);
}
