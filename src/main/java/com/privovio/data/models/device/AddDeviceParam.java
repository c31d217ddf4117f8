/*
 * Immutable set of nine string fields describing a device to add, converted to and from JSON by
 * GsonAdaptersDevice.
 */
package com.privovio.data.models.device;

import org.immutables.value.Value;

@Value.Immutable
public interface AddDeviceParam {
   String company_id();
   String device_desc();
   String device_type();
   String location_id();
   String mac();
   String name();
   String place();
   String resource_type();
   String unique_id();
}
