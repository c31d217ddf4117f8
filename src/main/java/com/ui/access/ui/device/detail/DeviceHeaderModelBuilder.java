/*
 * Chained setters for the header row's key, name, online state, icon, edit flag and name-change
 * callback. DeviceHeaderModel implements each one by forwarding to its own setter.
 */
package com.ui.access.ui.device.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface DeviceHeaderModelBuilder {

    DeviceHeaderModelBuilder setOnline(boolean online);

    DeviceHeaderModelBuilder setKey(CharSequence key);

    DeviceHeaderModelBuilder setName(String name);

    DeviceHeaderModelBuilder setDeviceIconRes(int deviceIconRes);

    DeviceHeaderModelBuilder setOnNameChanged(Function1<? super String, Unit> nameChangeListener);

    DeviceHeaderModelBuilder setEnableEditName(boolean enableEditName);
}
