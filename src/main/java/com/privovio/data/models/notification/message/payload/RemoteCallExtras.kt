/*
 * Parcelable holder for an activity identifier, mapped from the activity_id JSON key, that carries
 * it through an Android Parcel as one string.
 */
package com.privovio.data.models.notification.message.payload

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RemoteCallExtras(@SerializedName("activity_id") val activityId: String) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(activityId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RemoteCallExtras> = Creator()
    }

    class Creator : Parcelable.Creator<RemoteCallExtras> {

        /**
         * The !! throws NullPointerException if the parcel holds a null string at this position.
         * writeToParcel writes the non-null activityId, so a parcel written by this class always
         * holds one there.
         */
        override fun createFromParcel(source: Parcel): RemoteCallExtras {
            return RemoteCallExtras(
                    source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<out RemoteCallExtras?> {
            return arrayOfNulls(size)
        }
    }
}
