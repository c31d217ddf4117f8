package com.privovio.basebusiness.epoxy;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Builder for {@link ShimmerLoadingViewModel}.
 */
public interface ShimmerLoadingModelBuilder {

    /**
     * @param ids ids that identify this item
     */
    ShimmerLoadingModelBuilder withIds(Number... ids);

    /**
     * Resource id of the layout the shimmer view shows; 0 by default.
     */
    ShimmerLoadingModelBuilder loadLayout(int loadLayout);

    /**
     * @param callback returns the span size for this item
     */
    ShimmerLoadingModelBuilder withSpanSize(EpoxyModel.SpanSizeOverrideCallback callback);
}
