/*
 * Represents a key and value string pair that can be written to a Parcel and rebuilt from it, with
 * the key first.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable

data class FormItem(
    val key: String?,
    val value: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FormItem> {
        override fun createFromParcel(parcel: Parcel): FormItem {
            // A null key or value survives the round trip, since readString returns null for a
            // written null.
            return FormItem(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<FormItem?> {
            return arrayOfNulls(size)
        }
    }
}
