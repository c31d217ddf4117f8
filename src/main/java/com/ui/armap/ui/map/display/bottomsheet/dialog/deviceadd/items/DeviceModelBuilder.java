/*
 * Chainable setters for a device model: the SupportDevice, an id key, a long-click listener and a
 * DeviceResourceCache. Each returns the builder for chaining.
 */
package com.ui.armap.ui.map.display.bottomsheet.dialog.deviceadd.items;

import android.view.View;

import com.ui.armap.bean.data.SupportDevice;
import com.ui.armap.ui.map.display.editing.DeviceResourceCache;

public interface DeviceModelBuilder {

    DeviceModelBuilder supportDevice(SupportDevice supportDevice);

    DeviceModelBuilder text(CharSequence charSequence);

    DeviceModelBuilder longClickListener(View.OnLongClickListener l);

    DeviceModelBuilder supportDeviceHandler(DeviceResourceCache handler);
}
