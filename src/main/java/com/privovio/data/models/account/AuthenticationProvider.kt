/*
 * Gson model for an authentication provider's name and type, both declared non-null.
 */
package com.privovio.data.models.account

import com.google.gson.annotations.SerializedName

data class AuthenticationProvider(
    @SerializedName("name")   val name: String,
    @SerializedName("type")   val type: String
)
