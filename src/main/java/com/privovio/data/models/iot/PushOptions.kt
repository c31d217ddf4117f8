/*
 * Gson model for push options: filtering is off and the filter list is empty unless given.
 */
package com.privovio.data.models.iot

import com.google.gson.annotations.SerializedName

data class PushOptions(
        @SerializedName("enable_filter") val enableFilter: Boolean = false,
        @SerializedName("filters") val filters: List<String> = emptyList()
)
