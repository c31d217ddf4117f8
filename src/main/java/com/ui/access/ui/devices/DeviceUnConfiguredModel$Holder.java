/*
 * Holds the device count text view for the unconfigured-devices row, bound by id.
 */
package com.ui.access.ui.devices;

import android.widget.TextView;

import app.util.BaseEpoxyHolder;
import butterknife.BindView;

import com.ui.access.AccessIds;

class DeviceUnConfiguredModel$Holder extends BaseEpoxyHolder {

    @BindView(AccessIds.device_count)
    TextView tvCount;
}
