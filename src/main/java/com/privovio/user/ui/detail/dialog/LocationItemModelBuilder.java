package com.privovio.user.ui.detail.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A super interface that the generated model must implement, so that its setters can be chained.
 */
public interface LocationItemModelBuilder {

  /**
   * Each setter returns the builder so calls can be chained when adding the model.
   */
  LocationItemModelBuilder onClick(Function0<Unit> onClickAction);

  /**
   * Sets the model id from the given key.
   */
  LocationItemModelBuilder title(CharSequence title);

  /**
   * Null is accepted here because the icon resource is a boxed Integer.
   */
  LocationItemModelBuilder iconRes(Integer iconRes);

  LocationItemModelBuilder name(CharSequence name);

  LocationItemModelBuilder checked(boolean checked);
}
