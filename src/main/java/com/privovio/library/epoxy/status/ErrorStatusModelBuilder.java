/*
 * Declares the chained builder calls for an error status model, each returning the builder: span
 * size, click listener, ids and message text.
 */
package com.privovio.library.epoxy.status;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Builder API for the error status model.
 */
public interface ErrorStatusModelBuilder {
    ErrorStatusModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    ErrorStatusModelBuilder clickListener(View.OnClickListener clickListener);

    ErrorStatusModelBuilder ids(Number... identifiers);

    ErrorStatusModelBuilder errorText(String message);
}
