/*
 * Holds one access door as Gson maps it from JSON, including its list of devices, and lets it pass
 * between Android components as a Parcelable. The private Parcel constructor and writeToParcel
 * must handle the same fields in the same order. CREATOR calls that constructor when rebuilding a
 * door.
 */
package com.privovio.data.models.access

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccessDoor(
    @SerializedName("building_id")
    val buildingId: String = "",
    @SerializedName("company_id")
    val companyId: String = "",
    @SerializedName("country_code")
    val countryCode: String = "",
    @SerializedName("create_time")
    val createTime: String = "",
    @SerializedName("devices")
    val devices: List<AccessDevice>?,
    @SerializedName("door_type")
    val doorType: String = "",
    @SerializedName("floor_id")
    val floorId: String = "",
    @SerializedName("floor_name")
    val floorName: String = "",
    @SerializedName("building_name")
    val buildingName: String = "",
    @SerializedName("full_name")
    val fullName: String = "",
    @SerializedName("location_type")
    val locationType: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("unique_id")
    val uniqueId: String = "",
    @SerializedName("up_id")
    val upId: String = "",
    @SerializedName("work_time")
    val workTime: String = ""
) : Parcelable {
    /**
     * Declared outside the primary constructor, so this field and the next two are never written
     * to the Parcel. They come back as their defaults after a round trip, and the generated
     * equals, hashCode and copy ignore them.
     */
    var isOnline: Boolean = false

    var lastOpenedTime: Long = 0L

    var coverPath: String = ""

    /**
     * A null read for any string field falls back to "". Because Gson can leave non-null
     * properties null, a door built from incomplete JSON may carry such nulls.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        if (parcel.readInt() != 0) {
            // The count follows the presence flag. For example, flag 1 then count 2 means two
            // AccessDevice records follow.
            parcel.readInt().let { count ->
                val result = ArrayList<AccessDevice>(count)
                for (index in 0 until count) {
                    // Each device reads its own fields from the shared Parcel, so a mismatch there
                    // would shift every later door field.
                    result.add(AccessDevice.CREATOR.createFromParcel(parcel) as AccessDevice)
                }
                result
            }
        } else {
            // Flag 0 restores null, which stays distinct from an empty list written as flag 1,
            // count 0.
            null
        },
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buildingId)
        parcel.writeString(companyId)
        parcel.writeString(countryCode)
        parcel.writeString(createTime)
        // A 1/0 presence flag goes before the size so the reader can tell null from empty.
        if (devices != null) {
            parcel.writeInt(1)
            parcel.writeInt(devices.size)
            devices.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(doorType)
        parcel.writeString(floorId)
        parcel.writeString(floorName)
        parcel.writeString(buildingName)
        parcel.writeString(fullName)
        parcel.writeString(locationType)
        parcel.writeString(name)
        // status is the only Int among the strings and is read back with readInt at this same
        // position.
        parcel.writeInt(status)
        parcel.writeString(uniqueId)
        parcel.writeString(upId)
        parcel.writeString(workTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccessDoor> {
        override fun createFromParcel(parcel: Parcel): AccessDoor {
            return AccessDoor(parcel)
        }

        override fun newArray(size: Int): Array<AccessDoor?> {
            return arrayOfNulls(size)
        }
    }
}
