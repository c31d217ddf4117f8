/*
 * Keeps a user's name, avatar, first and last name and id. It derives display parts from the full
 * name when one is set, and parcels all five strings in declaration order.
 */
package com.privovio.data.models.nfc

import android.os.Parcel
import android.os.Parcelable

class SimpleUser(
    val name: String?,
    val avatar: String? = "",
    val first_name: String? = "",
    val last_name: String? = "",
    val user_id: String? = null
) : Parcelable {
    val showFirstName: String
        get() {
            // An empty or null name falls back to first_name, or "" if that is null. Otherwise it
            // takes the text before the first space, so "Ann Lee" gives "Ann".
            return if (name == null || name.isEmpty()) {
                first_name ?: ""
            } else {
                val pattern = name.split(" ")
                if (pattern.isNotEmpty()) pattern[0] else ""
            }
        }

    val showLastName: String
        get() {
            return if (name == null || name.isEmpty()) {
                last_name ?: ""
            } else {
                val pattern = name.split(" ")
                if (pattern.size >= 2) {
                    // A double space leaves an empty second piece, so the third piece is used
                    // instead. "Ann  Lee" splits to ["Ann", "", "Lee"] and gives "Lee". A single
                    // word gives "".
                    if (pattern.size >= 3 && pattern[1].isEmpty()) {
                        pattern[2]
                    } else {
                        pattern[1]
                    }
                } else {
                    ""
                }
            }
        }

    val showName: String
        get() {
            // Turns a null name into "" so callers always get a string.
            return if (name == null) "" else name
        }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the five readString calls in CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeString(first_name)
        parcel.writeString(last_name)
        parcel.writeString(user_id)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SimpleUser> {
            override fun createFromParcel(parcel: Parcel) = SimpleUser(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<SimpleUser?> = arrayOfNulls(size)
        }
    }
}
