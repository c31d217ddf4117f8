/*
 * Holds a usage count against a limit named by limit_key; every field may be null.
 */
package com.privovio.data.models.log

import com.google.gson.annotations.SerializedName

data class LimitData(
    @SerializedName("limit_key") val limitKey: String?,
    val limit: Int?,
    val used: Int?
)
