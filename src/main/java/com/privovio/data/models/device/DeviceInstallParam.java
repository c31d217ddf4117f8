/*
 * Immutable device version record, with constants "os" and "firmware" for version_type values.
 */
package com.privovio.data.models.device;

import org.immutables.value.Value;

@Value.Immutable
public interface DeviceInstallParam {
    String VERSION_TYPE_OS = "os";
    String VERSION_TYPE_FIRMWARE = "firmware";

    String device_id();
    String device_type();
    String version();
    String version_type();

}
