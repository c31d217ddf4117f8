/*
 * Carries one user record of fourteen string fields, read from JSON by Gson through the serialized
 * keys and passed between Android components as a Parcelable. writeToParcel writes the fields in
 * declaration order, and the Parcel constructor reads them back in that same order, so the two
 * lists must change together. Every parameter has a default, so Kotlin generates a no-argument
 * constructor and a JSON key that is absent leaves its field as an empty string.
 */
package com.privovio.data.models.network

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NetworkUserDetail(
    @SerializedName("worker_avatar")
    val worker_avatar: String = "",
    @SerializedName("worker_email")
    val worker_email: String = "",
    @SerializedName("worker_first_name")
    val worker_first_name: String = "",
    @SerializedName("worker_id")
    val worker_id: String = "",
    @SerializedName("worker_last_name")
    val worker_last_name: String = "",
    @SerializedName("worker_name")
    val worker_name: String = "",
    @SerializedName("status")
    val status: String = "",

    @SerializedName("id")
    val id: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("full_name")
    val full_name: String = "",
    @SerializedName("company_id")
    val company_id: String = "",
    @SerializedName("up_ids")
    val up_ids: String = "",
    @SerializedName("site_id")
    val site_id: String = "",
    @SerializedName("type")
    val type: String = ""
) : Parcelable {

    /**
     * Each readString!! needs a non-null value, so a field that held null when written makes
     * unparcelling throw. The fourteen reads map by position onto the primary constructor
     * parameters.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Flags are ignored. The seven worker fields are written first, then the seven general ones,
     * and this order must match the constructor's reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(worker_avatar)
        parcel.writeString(worker_email)
        parcel.writeString(worker_first_name)
        parcel.writeString(worker_id)
        parcel.writeString(worker_last_name)
        parcel.writeString(worker_name)
        parcel.writeString(status)

        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(full_name)
        parcel.writeString(company_id)
        parcel.writeString(up_ids)
        parcel.writeString(site_id)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the framework finds the static CREATOR field when it
     * rebuilds instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<NetworkUserDetail> {
        override fun createFromParcel(parcel: Parcel): NetworkUserDetail {
            return NetworkUserDetail(parcel)
        }

        override fun newArray(size: Int): Array<NetworkUserDetail?> {
            return arrayOfNulls(size)
        }
    }
}
