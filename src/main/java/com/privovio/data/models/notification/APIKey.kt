/*
 * Gson model mapping the JSON key current_key to currentKey.
 */
package com.privovio.data.models.notification

import com.google.gson.annotations.SerializedName

data class APIKey (
    @SerializedName("current_key"         ) val currentKey         : String,
)
