/*
 * Chained setters for an action row: text colour, enabled flag, text id, text and a no-argument
 * callback. Each returns the builder.
 */
package com.ui.android.ui.dashboard.device.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface HostDeviceItemModelBuilder {
    HostDeviceItemModelBuilder setValueRes(int value);

    HostDeviceItemModelBuilder setEnable(boolean value);

    HostDeviceItemModelBuilder setIdText(CharSequence keys);

    HostDeviceItemModelBuilder setValue(String text);

    HostDeviceItemModelBuilder setAction(Function0<Unit> action);
}
