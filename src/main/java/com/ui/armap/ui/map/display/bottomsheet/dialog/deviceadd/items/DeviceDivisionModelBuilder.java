/*
 * Chainable setters for a model holding a SortDevice and an optional span-size callback. Each
 * returns the builder so calls can be strung together.
 */
package com.ui.armap.ui.map.display.bottomsheet.dialog.deviceadd.items;

import com.airbnb.epoxy.EpoxyModel;
import com.ui.armap.bean.data.SortDevice;

public interface DeviceDivisionModelBuilder {

    DeviceDivisionModelBuilder text(CharSequence charSequence);

    DeviceDivisionModelBuilder sortDevice(SortDevice sortDevice);

    DeviceDivisionModelBuilder spanSizeOverrideCallback(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
