/*
 * Declares five chained setters for a plain-text row: swipe flag, text id, value string, click
 * listener typed to PlainTextItemModel, and icon resource id.
 */
package com.privovio.basebusiness.ui.model;

import com.privovio.library.ui.base.ModelClickListener;

/**
 * Builder for {@link PlainTextItemModel} epoxy models.
 */
public interface PlainTextItemModelBuilder {

    PlainTextItemModelBuilder swipeEnable(boolean swipeEnable);PlainTextItemModelBuilder idText(CharSequence id);

    PlainTextItemModelBuilder value(String value);

    PlainTextItemModelBuilder listener(ModelClickListener<PlainTextItemModel> listener);PlainTextItemModelBuilder drawableId(int drawableId);

}
