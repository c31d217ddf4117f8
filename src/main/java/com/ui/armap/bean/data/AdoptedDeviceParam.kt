/*
 * Gson JSON payload of three string fields under snake_case keys, each defaulting to empty.
 */
package com.ui.armap.bean.data

import com.google.gson.annotations.SerializedName

data class AdoptedDeviceParam(
    @SerializedName("device_adopt_public_key") val deviceAdoptPublicKey: String = "",
    @SerializedName("device_auth_public_key") val deviceAuthPublicKey: String = "",
    @SerializedName("firmware") val firmware: String = ""
)
