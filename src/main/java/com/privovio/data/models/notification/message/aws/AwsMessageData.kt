/*
 * Gson model for a JSON-RPC message: version tag, method name and an optional list of parameters.
 */
package com.privovio.data.models.notification.message.aws

import com.google.gson.annotations.SerializedName

data class AwsMessageData(
        @SerializedName("jsonrpc") val jsonrpc: String?,
        @SerializedName("method") val method: String?,
        @SerializedName("params") val params: List<AwsMessageParam>?
)
