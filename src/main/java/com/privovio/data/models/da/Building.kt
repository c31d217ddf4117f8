/*
 * Holds one building's settings with its nested floors, work schedule and location details, read
 * by Gson through the @SerializedName keys and passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor work as a pair: each handles the fields in the same
 * fixed order. Adding or moving a field means changing both in step. CREATOR is the hook Android
 * uses to rebuild instances.
 */
package com.privovio.data.models.da

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.privovio.data.models.permission.DaySchedule

data class Building(
    var id: String,
    var name: String?,
    var site_type: String?,
    @SerializedName("time_zone")
    val timeZone: String?,
    val address: String?,
    @SerializedName("work_time_id")
    val workTimeId: String?,
    @SerializedName("location_role")
    val locationRole: Boolean,
    var floors: List<Floor>?,
    @SerializedName("work_time")
    var workTime: List<DaySchedule>?,
    var location_detail: LocationParam?,
    var host_device_num: Int?,
    var users_num: Int?,
    var country_code: String?,
) : Parcelable {
    /**
     * Declared outside the primary constructor, so it is ignored by equals, hashCode and copy, is
     * not written to the Parcel and reads back as false.
     */
    var isChecked: Boolean = false


    /**
     * Fills the fields it does not take with defaults: empty site_type and country_code, empty
     * floor and schedule lists, no location_detail and zero for both counts.
     */
    constructor(
        id: String,
        name: String?,
        timeZone: String?,
        address: String?,
        workTimeId: String?,
        locationRole: Boolean
    ) : this(
        id,
        name,
        "",
        timeZone,
        address,
        workTimeId,
        locationRole,
        emptyList(),
        emptyList(),
        null,
        0,
        0,
        ""
    )

    // Nullable values are preceded by a 1/0 presence flag
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) {
            // After flag 1 comes the element count and then that many Floor bodies, so two floors
            // appear as 1, 2, floor, floor, while a null list is just 0.
            arrayListOf<Floor>().also { list ->
                repeat(parcel.readInt()) {
                    val floor = Floor.CREATOR.createFromParcel(parcel)
                    list.add(floor)
                }
            }
        } else null,
        if (parcel.readInt() != 0) {
            arrayListOf<DaySchedule>().also { list ->
                repeat(parcel.readInt()) {
                    val daySchedule =
                        parcel.readParcelable<DaySchedule>(Building::class.java.classLoader)!!
                    list.add(daySchedule)
                }
            }
        } else null,
        if (parcel.readInt() != 0) {
            LocationParam.CREATOR.createFromParcel(parcel)
        } else null,
        if (parcel.readInt() != 0) {
            parcel.readInt()
        } else null,
        if (parcel.readInt() != 0) {
            parcel.readInt()
        } else null,
        parcel.readString(),
    )

    /**
     * Must write in exactly the order the Parcel constructor reads. Strings go straight through
     * writeString, which handles null itself, while nullable lists, objects and Ints get the 1/0
     * flag first.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(site_type)
        parcel.writeString(timeZone)
        parcel.writeString(address)
        parcel.writeString(workTimeId)
        parcel.writeInt(if (locationRole) 1 else 0)
        floors?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { component ->
                component.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        workTime?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { component ->
                parcel.writeParcelable(component, flags)
            }
        } ?: parcel.writeInt(0)
        location_detail?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        host_device_num?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        users_num?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(country_code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Building> {
        override fun createFromParcel(parcel: Parcel): Building {
            return Building(parcel)
        }

        override fun newArray(size: Int): Array<Building?> {
            return arrayOfNulls(size)
        }
    }
}
