/*
 * Holds an action with user and workflow ids for a user-site update notification. With no
 * SerializedName, Gson matches JSON keys to the property names as written. The three strings go to
 * the Parcel and come back in the same order.
 */
package com.privovio.data.models.notification.message.payload

import android.os.Parcel
import android.os.Parcelable

data class UpdateUserSitePayload(
    val action: String?,
    val user_id: String?,
    val workflow_id: String?
) : MessagePayload(), Parcelable {
    class Creator : Parcelable.Creator<UpdateUserSitePayload> {
        /**
         * Reads action, user_id, then workflow_id, matching the write order in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): UpdateUserSitePayload {
            return UpdateUserSitePayload(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UpdateUserSitePayload?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateUserSitePayload> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeString(user_id)
        parcel.writeString(workflow_id)
    }

    override fun describeContents(): Int = 0
}
