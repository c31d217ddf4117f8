/*
 * Parcelable holder for an optional feedback note, so it can pass between Android components.
 */
package com.privovio.data.models.access

import android.os.Parcel
import android.os.Parcelable

data class FeedbackDevice(
    val note: String? = null): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes only note; createFromParcel reads it back the same way.
        parcel.writeString(note)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can find it when rebuilding FeedbackDevice from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<FeedbackDevice> {
        override fun createFromParcel(parcel: Parcel): FeedbackDevice {
            return FeedbackDevice(parcel.readString())
        }

        override fun newArray(size: Int): Array<FeedbackDevice?> {
            return arrayOfNulls(size)
        }
    }

}
