/*
 * Gson model holding mobilesdk_app_id and the nested android_client_info object.
 */
package com.privovio.data.models.notification

import com.google.gson.annotations.SerializedName

data class ClientInfo (
    @SerializedName("mobilesdk_app_id"     ) val mobilesdkAppID     : String,
    @SerializedName("android_client_info") val androidClientInfo: AndroidClientInfo
)
