/*
 * Serializable immutable triple of key, tag and value strings for device configuration.
 */
package com.privovio.data.models.device;

import java.io.Serializable;

import org.immutables.value.Value;

@Value.Immutable
public interface DeviceConfigParam extends Serializable {
   String key();

   String tag();

   String value();
}
