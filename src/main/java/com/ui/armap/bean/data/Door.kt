/*
 * Holds a door as Gson reads it from JSON and carries it between Android components as a
 * Parcelable. The seven strings are written first, then each nullable field as a 1 or 0 presence
 * flag and, when present, its value. For hotelDevices the value is a count followed by each
 * AdoptedDevice. The isHotelType boolean comes last. Creator reads back in the same order, so the
 * two sides must change together. isClose derives a closed state from the connection and open
 * flags.
 */
package com.ui.armap.bean.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Door(
    @SerializedName("unique_id") var uniqueId: String,
    @SerializedName("name") var name: String,
    @SerializedName("up_id") var upId: String,
    @SerializedName("extra_type") var extraType: String,
    @SerializedName("full_name") var fullName: String,
    @SerializedName("location_type") var locationType: String,
    @SerializedName("timezone") var timezone: String,
    @SerializedName("is_open") var isOpen: Boolean?,
    @SerializedName("dps_connected") var dpsConnected: Boolean?,
    @SerializedName("extras") val extras: DoorExtra?,
    @SerializedName("hotel_devices") val hotelDevices: List<AdoptedDevice>?,
    var isHotelType: Boolean
) : Parcelable {
    /**
     * The no-arg form fills in empty strings, false rather than null for isOpen and dpsConnected,
     * null extras and devices, and isHotelType false.
     */
    constructor() : this("", "", "", "", "", "", "", false, false, null, null, false)
    /**
     * Declared in the body, so this field and timeZone are left out of the parcel and out of the
     * data class's equals, hashCode and copy; they come back null after a parcel round trip.
     */
    var formatName: String? = null
    var timeZone: String? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uniqueId)
        parcel.writeString(name)
        parcel.writeString(upId)
        parcel.writeString(extraType)
        parcel.writeString(fullName)
        parcel.writeString(locationType)
        parcel.writeString(timezone)
        // For example, isOpen = false writes 1 then 0, while null writes only 0; the reader checks
        // the flag before reading a value.
        if (isOpen != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isOpen!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (dpsConnected != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (dpsConnected!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (extras != null) {
            parcel.writeInt(1)
            // extras writes its fields inline, so the reader calls DoorExtra.CREATOR directly
            // instead of using readParcelable.
            extras.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (hotelDevices != null) {
            parcel.writeInt(1)
            // The count comes before the elements so readList knows how many records to read.
            parcel.writeInt(hotelDevices.size)
            for (i in hotelDevices.indices) {
                hotelDevices[i].writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (isHotelType) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns true only when the door is connected and reported as not open. For example,
     * dpsConnected = null with isOpen = false gives false.
     */
    fun isClose(): Boolean {
        return dpsConnected == true && isOpen == false
    }

    class Creator : Parcelable.Creator<Door> {
        /**
         * Each flag read decides whether the next value read happens, which mirrors writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): Door {
            return Door(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) DoorExtra.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) readList(parcel) else null,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Door?> {
            return arrayOfNulls(size)
        }

        /**
         * For example, a count of 2 reads two AdoptedDevice records one after the other from the
         * current position.
         */
        private fun readList(parcel: Parcel): ArrayList<AdoptedDevice> {
            val size = parcel.readInt()
            val list = ArrayList<AdoptedDevice>(size)
            for (i in 0 until size) {
                list.add(AdoptedDevice.CREATOR.createFromParcel(parcel))
            }
            return list
        }
    }

    companion object {
        /**
         * Exposed as a static field so Android can find it by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Door> = Creator()
    }
}
