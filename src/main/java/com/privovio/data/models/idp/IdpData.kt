/*
 * Gson model mapping snake_case JSON keys onto four fields, of which idpId and logo are nullable.
 */
package com.privovio.data.models.idp

import com.google.gson.annotations.SerializedName

data class IdpData(
    @SerializedName("idp_id")
    val idpId: String?,
    @SerializedName("logo")
    val logo: String?,
    @SerializedName("name")
    val name: String,
    @SerializedName("system_key")
    val systemKey: String
)
