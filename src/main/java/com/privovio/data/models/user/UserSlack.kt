/*
 * Wraps a single nullable display name and makes it Parcelable by writing and reading just that
 * one string.
 */
package com.privovio.data.models.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserSlack(
    @SerializedName("display_name")
    val display_name: String? = ""
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(display_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserSlack> {
        override fun createFromParcel(parcel: Parcel): UserSlack {
            // A null written to the parcel reads back as null; the empty-string default applies
            // only when the argument is omitted.
            return UserSlack(parcel.readString())
        }

        override fun newArray(size: Int): Array<UserSlack?> {
            return arrayOfNulls(size)
        }
    }
}
