package com.privovio.data.models.device

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/**
 * A device as the API lists it and as the Device table stores it (uniqueId is the key). Missing
 * JSON keys keep the defaults. isLocation is screen state only: neither stored nor parcelled.
 */
@Parcelize
data class Device(
    @SerializedName("agent_id")
    val agentId: String = "",
    @SerializedName("build_name")
    val buildName: String = "",
    @SerializedName("connected_uah_id")
    val connectedUahId: String = "",
    @SerializedName("connection_status")
    val connectionStatus: String = "",
    @SerializedName("device_type")
    val deviceType: String = "",
    @SerializedName("door_name")
    val doorName: String = "",
    @SerializedName("firmware")
    val firmware: String = "",
    @SerializedName("firmware_update_time")
    val firmwareUpdateTime: String = "",
    @SerializedName("floor_name")
    val floorName: String = "",
    @SerializedName("is_online")
    val isOnline: Boolean = false,
    @SerializedName("location_id")
    val locationId: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("resource_name")
    val resourceName: String = "",
    @SerializedName("revision")
    val revision: String = "",
    @SerializedName("revision_update_time")
    val revisionUpdateTime: String = "",
    @SerializedName("unique_id")
    val uniqueId: String = "",
    @SerializedName("version")
    val version: String = "",
    @SerializedName("door_entry_method")
    val door_entry_method: String = "",
    @SerializedName("version_update_time")
    val versionUpdateTime: String = ""
) : Parcelable {

    @IgnoredOnParcel
    var isLocation = false

    /** The hub's place as the device list's header shows it: "door, floor" (access AllDevicesFragment). */
    val showName: String
        get() = "$doorName, $floorName"
}
