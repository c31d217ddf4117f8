/*
 * Chained setters that callers use to fill an info row. Each returns the builder so calls can be
 * strung together, and the implementing model decides which field each value lands in.
 */
package com.ui.android.ui.dashboard.device.detail;

import android.view.View;

public interface HostDeviceInfoModelBuilder {
    HostDeviceInfoModelBuilder setValueRes(int value);

    HostDeviceInfoModelBuilder setBold(Boolean value);

    HostDeviceInfoModelBuilder setIdText(CharSequence keys);

    HostDeviceInfoModelBuilder setVersionValue(String value);

    HostDeviceInfoModelBuilder setShowArrow(Boolean value);

    HostDeviceInfoModelBuilder setKey(String key);

    HostDeviceInfoModelBuilder setListener(View.OnClickListener listener);
}
