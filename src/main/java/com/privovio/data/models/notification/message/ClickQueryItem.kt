/*
 * Holds one nullable user_id string and parcels it with a single writeString. ClickParamsItem
 * writes it inline behind its own presence flag, so this class never marks the whole object as
 * absent.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable

data class ClickQueryItem(val user_id: String?):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(user_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClickQueryItem> {
        override fun createFromParcel(parcel: Parcel): ClickQueryItem {
            return ClickQueryItem(parcel)
        }

        override fun newArray(size: Int): Array<ClickQueryItem?> {
            return arrayOfNulls(size)
        }
    }

}
