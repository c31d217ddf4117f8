/*
 * Gson model for a door state check result, keyed by device and request, all nullable.
 */
package com.privovio.data.models.access

import com.google.gson.annotations.SerializedName

data class CheckDoorStateParam(@SerializedName("device_id") val deviceId: String?, @SerializedName("request_id") val requestId: String?, @SerializedName("response") val response: String?)
