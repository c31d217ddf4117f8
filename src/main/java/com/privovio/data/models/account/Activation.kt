/*
 * Gson model for the activation token and URL sent back for a new account; either one may be
 * absent.
 */
package com.privovio.data.models.account

import com.google.gson.annotations.SerializedName

data class Activation(
    @SerializedName("activation_token")       val activationToken: String? = null,
    @SerializedName("activation_url")         val activationUrl: String? = null
)
