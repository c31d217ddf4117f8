/*
 * Declares the chainable setters for a device list row. Each returns the builder so calls can be
 * strung together, and the two callbacks are Kotlin functions that receive the Device and return
 * Unit.
 */
package com.privovio.identification.ui.register.device;

import com.privovio.data.models.device.Device;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface DeviceItemModelBuilder {

    DeviceItemModelBuilder setId(String id);

    DeviceItemModelBuilder setTitle(String title);

    DeviceItemModelBuilder setText(CharSequence text);

    DeviceItemModelBuilder setSubtitle(String subtitle);

    DeviceItemModelBuilder setDescription(String description);

    DeviceItemModelBuilder setStatus(String status);

    DeviceItemModelBuilder setSelected(boolean selected);

    DeviceItemModelBuilder setDevice(Device device);

    DeviceItemModelBuilder setOnClick(Function1<? super Device, Unit> click);

    DeviceItemModelBuilder setOnSelect(Function1<? super Device, Unit> select);
}
