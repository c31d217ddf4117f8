package com.privovio.visitor.ui.add;

import com.airbnb.epoxy.EpoxyModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to be implemented by the generated model for
 * {@link VisitorViewModel}
 */
public interface VisitorViewModelBuilder {

  /**
   * The four string setters reject null, and all four are required before the model is added.
   */
  VisitorViewModelBuilder setAvatar(String avatar);

  VisitorViewModelBuilder setFirstName(String firstName);

  VisitorViewModelBuilder setLastName(String lastName);

  VisitorViewModelBuilder setName(String name);

  VisitorViewModelBuilder id(CharSequence key);

  VisitorViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

  VisitorViewModelBuilder setDeleteClick(Function0<Unit> deleteClick);
}
