/*
 * Gson model whose single string field maps to the JSON key unique_id.
 */
package com.privovio.data.models

import com.google.gson.annotations.SerializedName

data class UniqueId(
    @SerializedName("unique_id")
    val uniqueId: String
)
