package com.ui.access.ui.devices;

/**
 * Chained setters for the attributes of {@link DeviceFloorModel}.
 */
public interface DeviceFloorModelBuilder {

    DeviceFloorModelBuilder paddingStart(int paddingStart);

    DeviceFloorModelBuilder modelId(CharSequence key);

    DeviceFloorModelBuilder name(String location);
}
