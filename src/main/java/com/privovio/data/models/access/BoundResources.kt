/*
 * Gson model wrapping the door access devices under door_access_devices.
 */
package com.privovio.data.models.access

import com.google.gson.annotations.SerializedName

data class BoundResources(@SerializedName("door_access_devices") val doorAccessDevices: List<AccessDevice>)
