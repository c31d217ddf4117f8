/*
 * Models one floor, as filled by Gson from JSON, and moves it between Android components through
 * Parcel. writeToParcel and the parcel constructor must agree field by field: four strings, then
 * canAccess as an int, then agentInfo and doors. Each list goes as a presence flag, a count and
 * the nested items, which SimpleDeviceInfo and Door write and read themselves.
 */
package com.privovio.data.models.da

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A floor of a building with its doors and agent devices
 */
data class Floor(
    val id: String,
    var name: String?,
    var buildingId: String?,
    @field:SerializedName("full_name") var fullName: String?,
    @field:SerializedName("location_role") val canAccess: Boolean,
    @field:SerializedName("agent_info") val agentInfo: List<SimpleDeviceInfo>?,
    var doors: List<Door>?
) : Parcelable {
    /**
     * These flags are declared outside the primary constructor, so equals, hashCode, copy and the
     * parcel all ignore them, and a Floor read back from a parcel has both set to false.
     */
    var isChecked: Boolean = false
    var isSearched: Boolean = false

    /**
     * Builds a floor with empty agent and door lists rather than null ones.
     */
    constructor(id: String, name: String?, buildingId: String?, fullName: String?, canAccess: Boolean) : this(
        id,
        name,
        buildingId,
        fullName,
        canAccess,
        listOf(),
        listOf()
    )

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) {
            // This runs only after a presence flag of 1, and the size then says how many records
            // follow, for example 1, 2, record, record. A flag of 0 gives null, so null and empty
            // lists stay distinct.
            val size = parcel.readInt()
            ArrayList<SimpleDeviceInfo>(size).apply {
                for (i in 0 until size) {
                    add(SimpleDeviceInfo.createFromParcel(parcel))
                }
            }
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<Door>(size).apply {
                for (i in 0 until size) {
                    add(Door.createFromParcel(parcel))
                }
            }
        } else {
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(buildingId)
        parcel.writeString(fullName)
        parcel.writeInt(if (canAccess) 1 else 0)
        agentInfo?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { info -> info.writeToParcel(parcel, 0) }
        } ?: run {
            parcel.writeInt(0)
        }
        doors?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { door -> door.writeToParcel(parcel, 0) }
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Floor> {
        override fun createFromParcel(parcel: Parcel): Floor = Floor(parcel)

        override fun newArray(size: Int): Array<Floor?> = arrayOfNulls(size)
    }
}
