/*
 * Text shown for one task status, with a mutable priority that defaults to 100. The Parcel order
 * is status, value, taskPriority, and createFromParcel reads these back by position.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable

data class ButtonTextItem(
    val status: String?,
    val value: String?,
    var taskPriority: Int = 100
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(value)
        parcel.writeInt(taskPriority)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ButtonTextItem> {
        /**
         * Items restored from a Parcel take their priority from the parcel, so the default of 100
         * applies only to items built directly.
         */
        override fun createFromParcel(parcel: Parcel): ButtonTextItem {
            return ButtonTextItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<ButtonTextItem?> {
            return arrayOfNulls(size)
        }
    }
}
