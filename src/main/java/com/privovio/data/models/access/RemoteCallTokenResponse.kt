/*
 * Gson maps the token, type and agora_app_id JSON keys onto nullable strings, so absent keys stay
 * null.
 */
package com.privovio.data.models.access

import com.google.gson.annotations.SerializedName

data class RemoteCallTokenResponse(
        @SerializedName("token") val token: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("agora_app_id") val agora_app_id: String?
)
