/*
 * Declares the chained builder calls for an empty-status model, covering message, image, extra,
 * both click listeners, span size and ids, each returning the builder.
 */
package com.privovio.library.epoxy.status;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Builder API for the empty status model.
 */
public interface StatusModel {
    StatusModel emptyImageRes(int emptyResId);

    StatusModel extraClickListener(View.OnClickListener clickListener);

    StatusModel emptyText(String message);

    StatusModel emptyRes(int messageResId);

    StatusModel extraRes(int extraResId);

    StatusModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    StatusModel clickListener(View.OnClickListener clickListener);

    StatusModel ids(Number... identifiers);
}
