/*
 * Models a floor with its DoorModel list and passes it through Parcel. The parcel constructor
 * reads the ten scalar fields in the order writeToParcel writes them, with status as an int. Doors
 * then follow as a presence flag, a count and the nested DoorModel records.
 */
package com.privovio.data.models.da

import android.os.Parcel
import android.os.Parcelable

data class FloorModel(
    val company_id: String?,
    val country_code: String?,
    val create_time: String?,
    val full_name: String?,
    val location_type: String?,
    val name: String?,
    val status: Int,
    val time_zone: String?,
    val unique_id: String,
    val work_time: String?,
    var doors: List<DoorModel>?
) : Parcelable {
    /**
     * Declared outside the primary constructor, so equals, copy and the parcel ignore it, and a
     * read-back instance has it set to false.
     */
    var isSearched : Boolean = false
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // A flag of 0 gives null doors rather than an empty list; with flag 1 and size 3,
            // three DoorModel records are read next from the same parcel.
            val size = parcel.readInt()
            ArrayList<DoorModel>(size).apply {
                for (i in 0 until size) {
                    add(DoorModel.CREATOR.createFromParcel(parcel))
                }
            }
        } else {
            null
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(company_id)
        parcel.writeString(country_code)
        parcel.writeString(create_time)
        parcel.writeString(full_name)
        parcel.writeString(location_type)
        parcel.writeString(name)
        parcel.writeInt(status)
        parcel.writeString(time_zone)
        // unique_id is non-null here, which matches the reader's !! assertion; a parcel holding
        // null in this slot would throw when read.
        parcel.writeString(unique_id)
        parcel.writeString(work_time)
        doors?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { door -> door.writeToParcel(parcel, 0) }
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FloorModel> {
        override fun createFromParcel(parcel: Parcel): FloorModel {
            return FloorModel(parcel)
        }

        override fun newArray(size: Int): Array<FloorModel?> {
            return arrayOfNulls(size)
        }
    }
}
