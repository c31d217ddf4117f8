/*
 * Declares chainable setters for a delete callback, a string id and a span-size override, each
 * returning the builder.
 */
package com.privovio.visitor.ui.add;

import com.airbnb.epoxy.EpoxyModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ItemModelBuilder {

  ItemModelBuilder setDeleteClick(Function0<Unit> deleteClick);

  ItemModelBuilder id(CharSequence key);

  ItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
