package com.privovio.library.epoxy.status;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Builder API for the loading status model.
 */
public interface LoadingStatusViewModelBuilder {
    /**
     * Each call returns a LoadingStatusViewModelBuilder so calls can be chained.
     */
    LoadingStatusViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    LoadingStatusViewModelBuilder ids(Number... identifiers);
}
