/*
 * Gson model mapping the package_name and certificate_hash JSON keys to two strings.
 */
package com.privovio.data.models.notification

import com.google.gson.annotations.SerializedName

data class AndroidInfo (
    @SerializedName("package_name"     ) val packageName     : String,
    @SerializedName("certificate_hash" ) val certificateHash : String
)
