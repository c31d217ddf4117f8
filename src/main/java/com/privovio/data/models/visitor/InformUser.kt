/*
 * Makes a user told about a visit parcelable. writeToParcel writes the five nullable strings, and
 * CREATOR rebuilds an InformUser from them in the same order.
 */
package com.privovio.data.models.visitor

import android.os.Parcel
import android.os.Parcelable

/**
 * A user told about a visit, as the visitor record lists it.
 */
data class InformUser(
    val id: String?,
    val name: String?,
    val avatar: String?,
    val first_name: String?,
    val last_name: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeString(first_name)
        parcel.writeString(last_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InformUser> {
            // The arguments follow the write order: id, name, avatar, first_name, last_name. A
            // null that was written comes back as null.
            override fun createFromParcel(parcel: Parcel): InformUser {
                return InformUser(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<InformUser?> {
                return arrayOfNulls(size)
            }
        }
    }
}
