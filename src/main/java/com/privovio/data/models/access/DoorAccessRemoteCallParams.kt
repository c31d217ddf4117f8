package com.privovio.data.models.access

import com.google.gson.annotations.SerializedName

/**
 * Gson model of a remote door access call: request and controller IDs, a channel, device and door
 * names, a push token and an in_or_out value.
 */
data class DoorAccessRemoteCallParams(@SerializedName("request_id") val requestId: String, @SerializedName("agora_channel") val agoraChannel: String, @SerializedName("controller_id") val controllerId: String, @SerializedName("device_id") val deviceId: String, @SerializedName("device_name") val deviceName: String, @SerializedName("push_token") val pushToken: String, @SerializedName("door_name") val doorName: String, @SerializedName("in_or_out") val in_or_out : String)
