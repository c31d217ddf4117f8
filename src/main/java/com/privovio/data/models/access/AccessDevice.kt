/*
 * Holds one access-control device record that Gson fills from JSON keys named in each
 * SerializedName annotation, and that Android passes between components as a Parcelable.
 * writeToParcel writes the constructor fields in a fixed order. Creator reads them back in that
 * same order and passes them positionally into the constructor. The two properties declared in the
 * class body are not parcelled, so they return to their defaults on the receiving side.
 */
package com.privovio.data.models.access

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.privovio.data.models.device.DeviceVersionUpgradeStatus

/**
 * doorName has no SerializedName, so Gson matches it to the JSON key "doorName". The last two
 * parameters have no defaults, so every direct constructor call must supply them.
 */
data class AccessDevice(
    @SerializedName("business_type")
    val businessType: String = "",
    @SerializedName("company_id")
    val companyId: String = "",
    @SerializedName("connected_uah_id")
    val connectedUahId: String = "",
    @SerializedName("create_time")
    val createTime: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("device_type")
    val deviceType: String = "",
    @SerializedName("firmware")
    val firmware: String = "",
    @SerializedName("firmware_update_time")
    val firmwareUpdateTime: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("ip")
    val ip: String = "",
    @SerializedName("local_controller_id")
    val localControllerId: String = "",
    @SerializedName("location_id")
    val locationId: String = "",
    @SerializedName("Mac")
    val mac: String? = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("place")
    val place: String = "",
    @SerializedName("resource_name")
    var resourceName: String = "",
    @SerializedName("resource_type")
    val resourceType: String = "",
    @SerializedName("revision")
    val revision: String = "",
    @SerializedName("revision_update_time")
    val revisionUpdateTime: String = "",
    @SerializedName("site_id")
    val siteId: String = "",
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("unique_id")
    val uniqueId: String = "",
    @SerializedName("version")
    val version: String = "",
    @SerializedName("version_update_time")
    val versionUpdateTime: String = "",
    @SerializedName("is_online")
    val isOnline: Boolean = false,
    @SerializedName("online_status")
    val onlineState: Boolean = false,
    @SerializedName("floor_name")
    var floorName: String = "",
    @SerializedName("building_name")
    var buildingName: String = "",
    var doorName: String = "",
    @SerializedName("device_version_upgrade_status")
    var deviceVersionUpgradeStatus: DeviceVersionUpgradeStatus?,
    @SerializedName("dps_status")
    var dpsStatus: String?,
) : Parcelable {

    // Because this is declared in the body, data-class equals, hashCode, toString and copy ignore
    // it. It is also absent from the parcel, so an unparcelled instance starts at 0.
    var lastOpenedTime: Long = 0

    // Like lastOpenedTime, this is excluded from data-class equality and from the parcel, so it
    // resets to an empty string after unparcelling.
    var coverPath: String = ""

    // Treats the device as online if either JSON flag is set. For example, isOnline false with
    // onlineState true gives true.
    fun judgeOnline() = isOnline || onlineState

    // Parcels are read positionally, so any field added, removed or reordered here must be changed
    // identically in Creator.createFromParcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(businessType)
        parcel.writeString(companyId)
        parcel.writeString(connectedUahId)
        parcel.writeString(createTime)
        parcel.writeString(description)
        parcel.writeString(deviceType)
        parcel.writeString(firmware)
        parcel.writeString(firmwareUpdateTime)
        parcel.writeInt(id)
        parcel.writeString(ip)
        parcel.writeString(localControllerId)
        parcel.writeString(locationId)
        // mac is nullable, so Creator reads it back without the non-null assertion used for the
        // other strings.
        parcel.writeString(mac)
        parcel.writeString(name)
        parcel.writeString(place)
        parcel.writeString(resourceName)
        parcel.writeString(resourceType)
        parcel.writeString(revision)
        parcel.writeString(revisionUpdateTime)
        parcel.writeString(siteId)
        parcel.writeInt(status)
        parcel.writeString(uniqueId)
        parcel.writeString(version)
        parcel.writeString(versionUpdateTime)
        // Booleans are stored as 1 or 0 and restored by comparing with 0.
        parcel.writeInt(if (isOnline) 1 else 0)
        parcel.writeInt(if (onlineState) 1 else 0)
        parcel.writeString(floorName)
        parcel.writeString(buildingName)
        parcel.writeString(doorName)
        // A marker int precedes the optional nested object: 1 followed by the object's own parcel
        // data, or a lone 0 for null. Creator reads the marker before deciding whether to read the
        // object.
        deviceVersionUpgradeStatus?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        // dpsStatus may be null, and Creator reads it back as a nullable string.
        parcel.writeString(dpsStatus)
    }

    // Returning 0 reports no special contents such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Each non-null String parameter is read with a non-null assertion, so reading a parcel that
    // holds null in one of those positions throws.
    class Creator : Parcelable.Creator<AccessDevice> {
        override fun createFromParcel(parcel: Parcel): AccessDevice {
            return AccessDevice(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) DeviceVersionUpgradeStatus.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<AccessDevice?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is the form the Android Parcelable
         * machinery looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AccessDevice> = Creator()
    }
}
