/*
 * Holds a Gson-mapped, Parcelable report-to user and derives names for display, splitting
 * display_name on single spaces or else falling back to firstName and lastName.
 */
package com.privovio.data.models.user

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Report-to user detail
 */
@Parcelize
data class ReportToUser(
    @SerializedName("avatar") val avatar: String? = "",
    @SerializedName("email") val email: String? = "",
    @SerializedName("first_name") val firstName: String = "",
    @SerializedName("job_title") val jobTitle: String? = null,
    @SerializedName("last_name") val lastName: String = "",
    @SerializedName("display_name") val display_name: String? = "",
    @SerializedName("report_to") val reportTo: String = "",
    @SerializedName("user_id") val userId: String = "",
    @SerializedName("what_i_do") val whatIDo: String? = null
) : Parcelable {

    /**
     * A null display_name gives an empty string here, not firstName.
     */
    val showName: String
        get() = display_name ?: ""

    // show only first name
    val showFirstName: String
        get() = if(!display_name.isNullOrEmpty()) {
            // "Ann Lee Smith" splits into three parts and gives "Ann"; a leading space makes the
            // first part empty.
            val list = display_name.split(" ")
            if(list.isNotEmpty()) {
                list[0]
            } else ""
        } else {
            firstName
        }

    // show only last name
    val showLastName: String
        get() = if(!display_name.isNullOrEmpty()) {
            val list = display_name.split(" ")
            // The second part is taken, not the last: "Ann Lee Smith" gives "Lee", and a single
            // word gives "".
            if(list.isNotEmpty() && list.size >= 2) {
                list[1]
            } else ""
        } else {
            // Only a null or empty display_name falls back to lastName.
            lastName
        }
}
