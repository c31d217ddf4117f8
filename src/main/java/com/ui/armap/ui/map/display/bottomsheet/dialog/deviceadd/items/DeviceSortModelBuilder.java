/*
 * Chainable setters for a sort-option model: id key, SortDevice, selected flag, a click listener
 * receiving a SortTypeModel, and a DeviceResourceCache. Each returns the builder so calls chain.
 */
package com.ui.armap.ui.map.display.bottomsheet.dialog.deviceadd.items;

import com.ui.armap.bean.data.SortDevice;
import com.ui.armap.ui.map.display.editing.DeviceResourceCache;
import com.privovio.library.ui.base.ModelClickListener;

public interface DeviceSortModelBuilder {

    DeviceSortModelBuilder text(CharSequence charSequence);

    DeviceSortModelBuilder sortDevice(SortDevice sortDevice);

    DeviceSortModelBuilder selected(boolean selected);

    DeviceSortModelBuilder clickListener(ModelClickListener<SortTypeModel> modelClickListener);

    DeviceSortModelBuilder supportDeviceHandler(DeviceResourceCache handler);
}
