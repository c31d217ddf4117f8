/*
 * Gson-mapped holiday with start and end times and repeat and system flags, made Parcelable by
 * hand. writeToParcel and Creator must keep the same field order, or fields shift into the wrong
 * slots.
 */
package com.privovio.data.models.permission

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Holiday(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("start_time")
    val startTime: String,
    @SerializedName("end_time")
    val endTime: String,
    @SerializedName("repeat")
    val repeat: Boolean,
    @SerializedName("system")
    val system: Boolean
) : Parcelable {
    class Creator : Parcelable.Creator<Holiday> {
        override fun createFromParcel(parcel: Parcel): Holiday {
            // Reads fields in the order writeToParcel writes them. readString()!! throws if a
            // string slot holds null.
            return Holiday(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Holiday?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Holiday> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        // Booleans go out as 1 or 0, and the reader maps any nonzero int back to true.
        parcel.writeInt(if (repeat) 1 else 0)
        parcel.writeInt(if (system) 1 else 0)
    }
}
