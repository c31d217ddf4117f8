package com.privovio.data.models.user

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Provider data object
 */
@Parcelize
data class Provider(
    @SerializedName("delegated_active") val delegatedActive: Boolean?,
    @SerializedName("name") val name: String? = null,
    @SerializedName("type") val type: String? = null,
) : Parcelable {

    // if delegatedActive is true or social type is no password, hide password option
    fun isHidePwdOpt(hasPassword: Boolean?): Boolean {
        // A null hasPassword counts as having a password, so a SOCIAL provider then keeps the
        // option; delegatedActive null counts as false.
        return delegatedActive == true || (type == "SOCIAL" && hasPassword?.not() ?: false)
    }
}
