/*
 * Holds wifi login details with a nested ChannelInfo, mapped from JSON by Gson. Every field has a
 * default, so a no-argument constructor exists.
 */
package com.privovio.data.models.network

import com.google.gson.annotations.SerializedName

data class WifiCredential(
    @SerializedName("channel_info")
    val channelInfo: ChannelInfo = ChannelInfo(),
    @SerializedName("password")
    val password: String = "",
    @SerializedName("ssid")
    val ssid: String = "",
    @SerializedName("username")
    val username: String = "",
    @SerializedName("worker_id")
    val workerId: String = ""
)
