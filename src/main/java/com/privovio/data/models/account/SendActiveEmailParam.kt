/*
 * Bundles a user id, a target email and an activation URL, which Gson writes under snake_case
 * keys.
 */
package com.privovio.data.models.account

import com.google.gson.annotations.SerializedName

data class SendActiveEmailParam(
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("target_email")
    val targetEmail: String,
    @SerializedName("activation_url")
    val activationUrl: String
)
