/*
 * Declares the chained setters of the "add" row model; each returns the builder so calls can be
 * strung together, and setHint and setSpanSizeOverride sit beside the text, sequence, divider and
 * listener setters.
 */
package com.privovio.basebusiness.ui.model;

import com.airbnb.epoxy.EpoxyModel;
import com.privovio.library.ui.base.ModelClickListener;

/**
 * Chained setters of the "add" row model.
 */
public interface AddItemNewModelBuilder {
    AddItemNewModelBuilder setShowDivider(boolean showDivider);

    AddItemNewModelBuilder setText(String value);

    AddItemNewModelBuilder setSequence(CharSequence sequence);

    AddItemNewModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    AddItemNewModelBuilder setListener(ModelClickListener listener);

    AddItemNewModelBuilder setHint(String hint);
}
