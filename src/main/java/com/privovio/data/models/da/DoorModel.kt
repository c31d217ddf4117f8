/*
 * Describes a door or location entry with its raw field names and lets it travel between Android
 * components as a Parcelable, writing and reading the ten constructor fields in the same order.
 */
package com.privovio.data.models.da

import android.os.Parcel
import android.os.Parcelable

data class DoorModel(
    val company_id: String?,
    val create_time: String?,
    val full_name: String?,
    val location_type: String?,
    val name: String,
    val status: Int,
    val unique_id: String,
    val up_id: String?,
    val work_time: String?,
    val door_type: String?
) : Parcelable {

    /**
     * The four body properties below sit outside the constructor, so they are left out of equals,
     * hashCode, copy and the parcel; after unparcelling they fall back to false or empty.
     */
    var isChecked = false

    var isSearched = false

    var nameWithFloor = ""

    var locationName = ""

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DoorModel> {
            override fun createFromParcel(parcel: Parcel): DoorModel {
                return DoorModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DoorModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(company_id)
        dest.writeString(create_time)
        dest.writeString(full_name)
        dest.writeString(location_type)
        dest.writeString(name)
        dest.writeInt(status)
        dest.writeString(unique_id)
        dest.writeString(up_id)
        dest.writeString(work_time)
        dest.writeString(door_type)
    }
}
