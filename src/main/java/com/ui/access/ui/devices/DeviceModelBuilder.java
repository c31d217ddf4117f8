/*
 * Declares chained setters for the attributes that DeviceModel.bind reads, each returning the
 * builder so a row can be set up in one expression.
 */
package com.ui.access.ui.devices;

import com.privovio.data.models.device.Firmware;
import com.privovio.library.ui.base.ModelClickListener;

/**
 * Chained setters for the attributes of {@link DeviceModel}.
 */
public interface DeviceModelBuilder {

    DeviceModelBuilder iconRes(int iconRes);

    DeviceModelBuilder itemClickListener(ModelClickListener<DeviceModel> itemClickListener);

    DeviceModelBuilder hideLintView(boolean hideLintView);

    DeviceModelBuilder paddingStart(int paddingStart);

    DeviceModelBuilder modelId(CharSequence key);

    DeviceModelBuilder name(String name);

    DeviceModelBuilder online(boolean online);

    DeviceModelBuilder version(String version);

    DeviceModelBuilder upgradeClickListener(ModelClickListener<DeviceModel> upgradeClickListener);

    /**
     * A null firmware makes the row show online status instead of upgrade state.
     */
    DeviceModelBuilder firmware(Firmware firmware);
}
