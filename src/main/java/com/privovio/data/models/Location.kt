package com.privovio.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A chosen place: a site ("location"), a door group ("door_group") or a door ("door"). floorName
 * and doorType are set for doors only. isSelected is not parcelled and starts checked.
 */
data class Location(
    @SerializedName("unique_id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("location_type")
    val type: String? = null,
    @SerializedName("floor_name")
    val floorName: String? = null,
    @SerializedName("door_type")
    val doorType: String? = null
) : Parcelable {

    var isSelected = true

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(floorName)
        parcel.writeString(doorType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Location> {
            override fun createFromParcel(parcel: Parcel): Location {
                return Location(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Location?> {
                return arrayOfNulls(size)
            }
        }
    }
}
