/*
 * Holds seven nullable tag strings and makes them Parcelable, storing them positionally, so
 * writing and reading must keep the same field order.
 */
package com.privovio.data.models.user

import android.os.Parcel
import android.os.Parcelable

data class UserTags (
    val unique_id: String? = null,
    val company_id: String? = null,
    val name: String? = null,
    val actor_id: String? = null,
    val created_at: String? = null,
    val tag_id: String? = null,
    val tag_name: String? = null,
) :Parcelable {

    /**
     * Writes the fields in constructor order; adding or reordering a field needs the same change
     * in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unique_id)
        parcel.writeString(company_id)
        parcel.writeString(name)
        parcel.writeString(actor_id)
        parcel.writeString(created_at)
        parcel.writeString(tag_id)
        parcel.writeString(tag_name)
    }

    /**
     * Zero means the parcel contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserTags> {
        override fun createFromParcel(parcel: Parcel): UserTags {
            // The nth readString fills the nth constructor parameter, matching the order written
            // above.
            return UserTags(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        /**
         * Returns a null-filled array of the requested size for Parcelable array creation.
         */
        override fun newArray(size: Int): Array<UserTags?> {
            return arrayOfNulls(size)
        }
    }
}
