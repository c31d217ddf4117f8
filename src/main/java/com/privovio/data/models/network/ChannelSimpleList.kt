/*
 * Pairs a channel with its group and worker counts; every field has a default, so it builds
 * without arguments.
 */
package com.privovio.data.models.network

import com.google.gson.annotations.SerializedName

data class ChannelSimpleList(
    @SerializedName("channel_info")
    val channelInfo: ChannelInfo = ChannelInfo(),
    @SerializedName("group_count")
    val groupCount: Int = 0,
    @SerializedName("worker_count")
    val workerCount: Int = 0
)
