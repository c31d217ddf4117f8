/*
 * Declares chainable setters for an add-more row's string id, span-size override and add-click
 * callback, each returning the builder for further calls.
 */
package com.privovio.visitor.ui.add;

import com.airbnb.epoxy.EpoxyModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public interface VisitorAddMoreViewModelBuilder {
    VisitorAddMoreViewModelBuilder setStringId(CharSequence stringId);

    VisitorAddMoreViewModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback epoxyModelSpanSizeOverrideCallback);

    VisitorAddMoreViewModelBuilder setAddClick(Function0<Unit> deleteClick);
}
