/*
 * Carries a channel with its group, user and worker counts under snake_case JSON keys; @Parcelize
 * generates this class's parcel code, while ChannelInfo's own writeToParcel and CREATOR handle the
 * nested channel.
 */
package com.privovio.data.models.network

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NetworkChannelCount(
    @SerializedName("channel_info")
    val channel_info: ChannelInfo = ChannelInfo(),
    @SerializedName("group_count")
    val groupCount: Int = 0,
    @SerializedName("users_count")
    val usersCount: Int = 0,
    @SerializedName("worker_count")
    val workerCount: Int = 0
): Parcelable
