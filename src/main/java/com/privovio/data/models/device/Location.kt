/*
 * Holds a location record that Gson fills from snake_case JSON keys, with empty-string and zero
 * defaults for absent keys, and makes it Parcelable. The Parcel constructor reads eleven strings
 * and one int (status, in sixth place) in exactly the order writeToParcel writes them, so adding
 * or moving a field means changing both.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("company_id") val companyId: String = "",
    @SerializedName("create_time") val createTime: String = "",
    @SerializedName("full_name") val fullName: String = "",
    @SerializedName("location_type") val locationType: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("status") val status: Int = 0,
    @SerializedName("time_zone") val timeZone: String = "",
    @SerializedName("unique_id") val uniqueId: String = "",
    @SerializedName("work_time") val workTime: String = "",
    @SerializedName("door_name") val door_name: String = "",
    @SerializedName("floor_name") val floor_name: String = "",
    @SerializedName("building_id") val building_id: String = ""
) : Parcelable {
    // not part of equality and not parcelled
    var deviceCount = 0

    /**
     * Every string is read with !!, which holds for parcels from writeToParcel because all string
     * fields are non-null; deviceCount is not restored here and starts again at 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    /**
     * status is written sixth, between name and timeZone, to match the readInt slot in the Parcel
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(companyId)
        parcel.writeString(createTime)
        parcel.writeString(fullName)
        parcel.writeString(locationType)
        parcel.writeString(name)
        parcel.writeInt(status)
        parcel.writeString(timeZone)
        parcel.writeString(uniqueId)
        parcel.writeString(workTime)
        parcel.writeString(door_name)
        parcel.writeString(floor_name)
        parcel.writeString(building_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            return Location(parcel)
        }

        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }
}
