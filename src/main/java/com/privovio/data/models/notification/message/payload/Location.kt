/*
 * Gson-mapped building, floor and door details for a location, also sent through an Android
 * Parcel. Six nullable strings are written and read strictly by position.
 */
package com.privovio.data.models.notification.message.payload

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Location(
        @SerializedName("floor_name") val floorName: String?,
        @SerializedName("building_id") val buildingId: String?,
        @SerializedName("building_name") val buildingName: String?,
        @SerializedName("door_name") val doorName: String?,
        @SerializedName("door_id") val doorId: String?,
        @SerializedName("floor_id") val floorId: String?
) : Parcelable {

    /**
     * Order matters: createFromParcel takes the strings back in this same sequence. Because every
     * field is a String, swapping two writes would not fail. It would quietly put values into the
     * wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(floorName)
        dest.writeString(buildingId)
        dest.writeString(buildingName)
        dest.writeString(doorName)
        dest.writeString(doorId)
        dest.writeString(floorId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Location> = Creator()
    }

    class Creator : Parcelable.Creator<Location> {

        /**
         * Each readString returns the next string stored, including null, so nullable fields
         * round-trip unchanged.
         */
        override fun createFromParcel(source: Parcel): Location {
            return Location(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
            )
        }

        override fun newArray(size: Int): Array<out Location?> {
            return arrayOfNulls(size)
        }
    }
}
