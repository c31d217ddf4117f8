/*
 * Carries the worker details attached to an IoT device, which Gson maps from worker_* keys, and
 * parcels them as seven strings. IotDevice writes these strings inline after its own user flag and
 * reads them back through this CREATOR, so the field order here is also part of IotDevice's parcel
 * layout.
 */
package com.privovio.network.repository.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IotDeviceUser(
    @SerializedName("worker_avatar")
    val workerAvatar: String,
    @SerializedName("worker_email")
    val workerEmail: String,
    @SerializedName("worker_first_name")
    val workerFirstName: String,
    @SerializedName("worker_id")
    val workerId: String,
    @SerializedName("worker_last_name")
    val workerLastName: String,
    @SerializedName("worker_name")
    val workerName: String,
    @SerializedName("status")
    val status: String,
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(workerAvatar)
        parcel.writeString(workerEmail)
        parcel.writeString(workerFirstName)
        parcel.writeString(workerId)
        parcel.writeString(workerLastName)
        parcel.writeString(workerName)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IotDeviceUser> {
        /**
         * Each string is forced non-null with !!, so a parcel that holds a null string here throws
         * instead of building a partial user.
         */
        override fun createFromParcel(parcel: Parcel): IotDeviceUser {
            return IotDeviceUser(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<IotDeviceUser?> {
            return arrayOfNulls(size)
        }
    }
}
