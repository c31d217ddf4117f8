/*
 * Chainable setters for a spacer row: a background colour, a background resource, an id, a span
 * size and a height. Each setter returns the builder for the next call.
 */
package com.privovio.basebusiness.ui.model;

import com.airbnb.epoxy.EpoxyModel;

public interface SpaceModelBuilder {
    /**
     * Takes a colour resource id, which SpaceEpoxyModel stores as backgroundColorResId.
     */
    SpaceModelBuilder setBackgroundColor(int backgroundColor);

    com.privovio.basebusiness.ui.model.SpaceModelBuilder setBackgroundRes(int backgroundRes);

    SpaceModelBuilder setCharSequenceId(CharSequence id);

    com.privovio.basebusiness.ui.model.SpaceModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    com.privovio.basebusiness.ui.model.SpaceModelBuilder setHeight(int height);
}
