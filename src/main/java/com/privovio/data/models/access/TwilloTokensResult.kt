/*
 * Holds nullable type, token and agora_app_id strings, the keys RemoteCallTokenResponse also maps.
 */
package com.privovio.data.models.access

import com.google.gson.annotations.SerializedName

data class TwilloTokensResult(
    @SerializedName("type") val type: String?,
    @SerializedName("token") val token: String?,
    @SerializedName("agora_app_id") val agora_app_id: String?
)
