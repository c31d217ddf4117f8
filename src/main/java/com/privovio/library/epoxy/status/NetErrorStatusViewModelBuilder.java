/*
 * Chainable setters for the error status model; each returns the builder so calls can be strung
 * together.
 */
package com.privovio.library.epoxy.status;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

public interface NetErrorStatusViewModelBuilder {

    NetErrorStatusViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

    NetErrorStatusViewModelBuilder clickListener(View.OnClickListener onClickListener);

    NetErrorStatusViewModelBuilder ids(Number... numbers);
}
