/*
 * Gson model for one parameter of a JSON-RPC message: notification body, title, click action, and
 * a nested Custom object under the data key.
 */
package com.privovio.data.models.notification.message.aws

import com.google.gson.annotations.SerializedName
import com.privovio.data.models.notification.message.Custom

data class AwsMessageParam(
        @SerializedName("body") val body: String?,
        @SerializedName("click_action") val clickAction: String?,
        @SerializedName("data") val data: Custom?,
        @SerializedName("title") val title: String?
)
