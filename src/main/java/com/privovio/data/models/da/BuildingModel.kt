/*
 * Describes a building and its floors as a Parcelable, where writeToParcel and the Parcel
 * constructor walk the same eleven fields in the same order. Strings and status go straight
 * through, and only the floors list is preceded by a 1/0 presence flag and its size. isChecked and
 * isExpand are view state declared in the class body, so they are left out of equals, copy and the
 * Parcel and come back false.
 */
package com.privovio.data.models.da

import android.os.Parcel
import android.os.Parcelable

data class BuildingModel(
    val unique_id: String,
    val company_id: String?,
    val country_code: String?,
    val create_time: String?,
    val full_name: String?,
    val location_type: String?,
    val name: String,
    val status: Int,
    val time_zone: String?,
    val work_time: String?,
    var floors: List<FloorModel>?,
) : Parcelable {
    var isChecked: Boolean = false

    var isExpand: Boolean = false

    /**
     * Takes its arguments in a different order from the primary constructor. id becomes unique_id
     * and name moves to seventh place. create_time, full_name and work_time become empty, status
     * is 1 and floors is an empty list.
     */
    constructor(
        id: String,
        name: String,
        company_id: String?,
        country_code: String?,
        time_zone: String?,
        location_type: String?
    ) : this(
        id,
        company_id,
        country_code,
        "",
        "",
        location_type,
        name,
        1,
        time_zone,
        "",
        emptyList()
    )

    /**
     * unique_id and name are non-null, so the !! throws if the Parcel holds null in either slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            arrayListOf<FloorModel>().also { list ->
                repeat(parcel.readInt()) {
                    val floor = FloorModel.CREATOR.createFromParcel(parcel)
                    list.add(floor)
                }
            }
        } else null,
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unique_id)
        parcel.writeString(company_id)
        parcel.writeString(country_code)
        parcel.writeString(create_time)
        parcel.writeString(full_name)
        parcel.writeString(location_type)
        parcel.writeString(name)
        parcel.writeInt(status)
        parcel.writeString(time_zone)
        parcel.writeString(work_time)
        floors?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { component ->
                component.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BuildingModel> {
        override fun createFromParcel(parcel: Parcel): BuildingModel {
            return BuildingModel(parcel)
        }

        override fun newArray(size: Int): Array<BuildingModel?> {
            return arrayOfNulls(size)
        }
    }


}
