/*
 * Gson model carrying an all-users flag plus worker and group counts under snake_case keys.
 */
package com.privovio.network.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AssignedUser(
    @SerializedName("all_user")
    val allUser: Boolean,
    @SerializedName("worker_count")
    val workerCount: Int,
    @SerializedName("group_count")
    val groupCount: Int
)
