/*
 * A device record that Gson fills through @SerializedName keys, mapping snake_case JSON fields
 * onto properties, and that travels between Android components as a Parcelable. writeToParcel
 * emits every property in declaration order, with booleans as ints and door and floor each
 * preceded by a presence marker. The Parcel constructor consumes the same slots in the same order
 * and with the same types. Adding, removing or reordering a property means changing both methods
 * together, or every later field is read from the wrong slot.
 */
package com.ui.armap.bean.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PendingDevice(
    @SerializedName("connected_uah_id")
    val connectedUahId: String = "",
    @SerializedName("device_type")
    val deviceType: String = "",
    @SerializedName("door")
    val door: Door?,
    @SerializedName("floor")
    val floor: Floor?,
    @SerializedName("firmware")
    val firmware: String = "",
    @SerializedName("hw_type")
    val hwType: String = "",
    @SerializedName("ip")
    val ip: String = "",
    @SerializedName("is_adopted")
    val isAdopted: Boolean = false,
    @SerializedName("is_connected")
    val isConnected: Boolean = false,
    @SerializedName("is_managed")
    val isManaged: Boolean = false,
    @SerializedName("is_online")
    val isOnline: Boolean = false,
    @SerializedName("location_id")
    val locationId: String = "",
    @SerializedName("mac")
    val mac: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("security_check")
    val securityCheck: Boolean,
    @SerializedName("start_time")
    val startTIme: Long = 0,
    @SerializedName("unique_id")
    val uniqueId: String = "",
    @SerializedName("version")
    val version: String = ""
) : Parcelable {
    /**
     * Each readString()!! throws if its slot held null; writeToParcel never writes null into these
     * slots because the matching properties are non-null. For door and floor an int is read first:
     * 0 yields null and consumes nothing more, while any other value means the nested object's
     * fields follow.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() != 0) Door.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) DeviceLocation.CREATOR.createFromParcel(parcel) else null,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(connectedUahId)
        parcel.writeString(deviceType)
        // The 1/0 marker tells the reader whether nested data follows; without it an absent door
        // could not be told apart from the next field.
        if (door != null) {
            parcel.writeInt(1)
            door!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (floor != null) {
            parcel.writeInt(1)
            floor!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(firmware)
        parcel.writeString(hwType)
        parcel.writeString(ip)
        // Booleans are stored as 1 or 0 and decoded on read as != 0.
        parcel.writeInt(if (isAdopted) 1 else 0)
        parcel.writeInt(if (isConnected) 1 else 0)
        parcel.writeInt(if (isManaged) 1 else 0)
        parcel.writeInt(if (isOnline) 1 else 0)
        parcel.writeString(locationId)
        parcel.writeString(mac)
        parcel.writeString(name)
        parcel.writeInt(if (securityCheck) 1 else 0)
        parcel.writeLong(startTIme)
        parcel.writeString(uniqueId)
        parcel.writeString(version)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android's Parcelable
     * machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<PendingDevice> {
        override fun createFromParcel(parcel: Parcel): PendingDevice = PendingDevice(parcel)
        override fun newArray(size: Int): Array<PendingDevice?> = arrayOfNulls(size)
    }
}
