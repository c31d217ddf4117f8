/*
 * Gson model reading the package_name JSON key into packageName.
 */
package com.privovio.data.models.notification

import com.google.gson.annotations.SerializedName

data class AndroidClientInfo (
    @SerializedName("package_name" ) val packageName : String,
)
