/*
 * Carries a device update-version record that Gson fills from snake_case JSON keys, and flattens
 * it to and from an Android Parcel. writeToParcel emits the eleven fields in declaration order,
 * and Creator.createFromParcel reads them back in that same order, so the two methods share one
 * wire layout and must change together. CREATOR is the static hook Android uses to rebuild
 * instances.
 */
package com.ui.armap.bean.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so Gson can leave absent JSON keys as null and the
 * parcel code must carry that null through.
 */
data class AdoptedDeviceUpdateVersionInfo(
    @SerializedName("completed") val completed: Boolean? = null,
    @SerializedName("create_time") val create_time: String? = null,
    @SerializedName("device_id") val device_id: String? = null,
    @SerializedName("device_type") val device_type: String? = null,
    @SerializedName("downloaded") val downloaded: Boolean? = null,
    @SerializedName("firmware_id") val firmware_id: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("is_offline") val is_offline: Boolean? = null,
    @SerializedName("is_waiting") val is_waiting: Boolean? = null,
    @SerializedName("status") val status: Int? = null,
    @SerializedName("version") val version: String? = null
) : Parcelable {
    /**
     * Returning 0 declares that no file descriptors are embedded in the parcel.
     */
    override fun describeContents() = 0

    // Nullable primitives are written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, completed = true writes 1 then 1, false writes 1 then 0, and null writes a
        // single 0 with no value after it.
        if (completed != null) {
            parcel.writeInt(1)
            parcel.writeInt((if (completed) 1 else 0))
        } else {
            parcel.writeInt(0)
        }
        // Strings need no presence flag because writeString and readString carry null themselves.
        parcel.writeString(create_time)
        parcel.writeString(device_id)
        parcel.writeString(device_type)
        if (downloaded != null) {
            parcel.writeInt(1)
            parcel.writeInt((if (downloaded) 1 else 0))
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(firmware_id)
        parcel.writeString(id)
        if (is_offline != null) {
            parcel.writeInt(1)
            parcel.writeInt((if (is_offline) 1 else 0))
        } else {
            parcel.writeInt(0)
        }
        if (is_waiting != null) {
            parcel.writeInt(1)
            parcel.writeInt((if (is_waiting) 1 else 0))
        } else {
            parcel.writeInt(0)
        }
        // Status follows the same flag scheme, but its value is the raw Int rather than a 0/1
        // boolean.
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(status)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(version)
    }

    /**
     * Reads must mirror writeToParcel exactly; skipping or reordering one read shifts every later
     * field onto the wrong bytes.
     */
    class Creator : Parcelable.Creator<AdoptedDeviceUpdateVersionInfo> {
        override fun createFromParcel(source: Parcel): AdoptedDeviceUpdateVersionInfo {
            // A nonzero flag means a value follows and is read next; a zero flag consumes only
            // that int and yields null.
            val completed: Boolean? = if (source.readInt() != 0) {
                source.readInt() != 0
            } else {
                null
            }
            val create_time: String? = source.readString()
            val device_id: String? = source.readString()
            val device_type: String? = source.readString()
            val downloaded: Boolean? = if (source.readInt() != 0) {
                source.readInt() != 0
            } else {
                null
            }
            val firmware_id: String? = source.readString()
            val id: String? = source.readString()
            val is_offline: Boolean? = if (source.readInt() != 0) {
                source.readInt() != 0
            } else {
                null
            }
            val is_waiting: Boolean? = if (source.readInt() != 0) {
                source.readInt() != 0
            } else {
                null
            }
            val status: Int? = if (source.readInt() != 0) {
                source.readInt()
            } else {
                null
            }
            val version: String? = source.readString()
            return AdoptedDeviceUpdateVersionInfo(
                completed,
                create_time,
                device_id,
                device_type,
                downloaded,
                firmware_id,
                id,
                is_offline,
                is_waiting,
                status,
                version
            )
        }

        /**
         * Gives Android a correctly typed, null-filled array when it unparcels arrays of this
         * type.
         */
        override fun newArray(size: Int): Array<AdoptedDeviceUpdateVersionInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdoptedDeviceUpdateVersionInfo> = Creator()
    }
}
