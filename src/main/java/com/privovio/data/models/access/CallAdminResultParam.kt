/*
 * Gson model for a call-admin result: device, location and response text, each nullable.
 */
package com.privovio.data.models.access

import com.google.gson.annotations.SerializedName

data class CallAdminResultParam(@SerializedName("device_id") val deviceId: String?, @SerializedName("location_id") val locationId: String?, @SerializedName("response") val response: String?)
