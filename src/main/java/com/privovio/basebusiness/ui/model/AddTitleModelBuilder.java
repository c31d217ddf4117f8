/*
 * Declares three chained setters for a title row: a text id, a span-size callback and a title
 * string resource id.
 */
package com.privovio.basebusiness.ui.model;

/**
 * Builder for {@link AddTitleModel} epoxy models.
 */
public interface AddTitleModelBuilder {
    AddTitleModelBuilder idText(CharSequence id);

    AddTitleModelBuilder spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    AddTitleModelBuilder titleRes(int titleRes);

}
