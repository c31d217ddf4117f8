package com.privovio.basebusiness.epoxy;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Builder for {@link AVIndicatorLoadingViewModel}.
 */
public interface IndicatorLoadingModelBuilder {

    /**
     * @param ids ids that identify this item
     */
    IndicatorLoadingModelBuilder withIds(Number... ids);

    /**
     * @param callback returns the span size for this item
     */
    IndicatorLoadingModelBuilder withSpanSize(EpoxyModel.SpanSizeOverrideCallback callback);
}
