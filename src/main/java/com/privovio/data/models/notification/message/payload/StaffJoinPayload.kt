/*
 * Holds the reference and user ids of a staff-join notification, filled by Gson from the
 * SerializedName keys, and carries them through Parcels as two strings written and read in the
 * same order.
 */
package com.privovio.data.models.notification.message.payload

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StaffJoinPayload(
    @SerializedName("ref_id") val refId: String?,
    @SerializedName("user_id") val userId: String?
) : MessagePayload(), Parcelable {

    class Creator : Parcelable.Creator<StaffJoinPayload> {
        /**
         * Reads refId first, then userId, matching writeToParcel; swapping either side swaps the
         * two ids.
         */
        override fun createFromParcel(parcel: Parcel): StaffJoinPayload {
            return StaffJoinPayload(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StaffJoinPayload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StaffJoinPayload> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(refId)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }
}
