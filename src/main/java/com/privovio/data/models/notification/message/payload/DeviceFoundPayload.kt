/*
 * Payload of a device-found message, holding a nullable list of nullable devices and a nullable
 * location, passed between components as a Parcelable. Each nullable value is written with a 1/0
 * presence flag, and the Creator reads the flags back in the same order. The parent
 * MessagePayload's marker int is not written here.
 */
package com.privovio.data.models.notification.message.payload

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DeviceFoundPayload(
        @SerializedName("devices") val devices: List<Device?>?,
        @SerializedName("location") val location: Location?
) : MessagePayload(), Parcelable {

    /**
     * Layout: list flag, size, then for each item a flag followed by that Device's fields, then
     * the location flag and its fields. For example, devices [d, null] with no location becomes 1,
     * 2, 1, d's four strings, 0, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            devices?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { item ->
                    if (item != null) {
                        writeInt(1)
                        item.writeToParcel(dest, 0)
                    } else {
                        writeInt(0)
                    }
                }
            } ?: run { writeInt(0) }
            location?.let {
                writeInt(1)
                it.writeToParcel(dest, 0)
            } ?: run { writeInt(0) }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DeviceFoundPayload> = Creator()
    }

    class Creator : Parcelable.Creator<DeviceFoundPayload> {

        override fun createFromParcel(source: Parcel): DeviceFoundPayload {
            return DeviceFoundPayload(
                    source.run {
                        // Reads follow the write order. A 0 list flag gives a null list, which is
                        // different from an empty list (flag 1, size 0).
                        if (readInt() != 0) {
                            val item = mutableListOf<Device?>()
                            var size = readInt()
                            // Counts down from the stored size. A size of 0 skips the loop and
                            // yields an empty list.
                            while (size != 0) {
                                item.add(if (readInt() != 0) Device.CREATOR.createFromParcel(this) else null)
                                size--
                            }
                            item
                        } else {
                            null
                        }
                    },
                    if (source.readInt() != 0) { Location.CREATOR.createFromParcel(source) } else { null }
            )
        }

        override fun newArray(size: Int): Array<out DeviceFoundPayload?> {
            return arrayOfNulls(size)
        }
    }
}
