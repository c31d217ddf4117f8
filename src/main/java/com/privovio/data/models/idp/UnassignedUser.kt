/*
 * Holds a user record that Gson reads from JSON, where SerializedName maps snake_case keys such as
 * worker_id onto the properties, and lets Android pass it between components through a Parcel.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order, because a
 * Parcel stores values in sequence without names.
 */
package com.privovio.data.models.idp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class UnassignedUser(
        @SerializedName("worker_id")
        var id: String,
        @SerializedName("account_id")
        var accountId: String,
        var avatar: String,
        var name: String,
        var email: String,
        @SerializedName("first_name")
        var firstName: String,
        @SerializedName("last_name")
        var lastName: String,
        var alias: String? = null
) : Parcelable {

    /**
     * Builds a user from only an account ID and an email; the other required fields become empty
     * strings and alias stays null.
     */
    constructor(accountId: String, email: String) : this("", accountId, "", "", email, "", "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(accountId)
        parcel.writeString(avatar)
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(alias)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UnassignedUser> {
        override fun createFromParcel(parcel: Parcel): UnassignedUser {
            // Reads in the order they were written; the !! throws if any of the first seven
            // strings comes back null, while alias may be null.
            return UnassignedUser(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UnassignedUser?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnassignedUser> = Creator()
    }
}
