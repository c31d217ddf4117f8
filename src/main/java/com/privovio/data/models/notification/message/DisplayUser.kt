/*
 * Moves a user's avatar, display name and id through a Parcel as three strings, written and read
 * in that order.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable

data class DisplayUser(
    val avatar: String?,
    val display_name: String?,
    val user_id: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(display_name)
        parcel.writeString(user_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DisplayUser> {
        override fun createFromParcel(parcel: Parcel): DisplayUser {
            // Argument order matches the write order (avatar, display_name, user_id), and swapping
            // reads would silently shuffle the fields.
            return DisplayUser(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<DisplayUser?> {
            return arrayOfNulls(size)
        }
    }
}
