/*
 * Parcelable detail record for a device config, in which every field is nullable. Strings are
 * written directly, while each nullable Boolean becomes a presence flag, optionally followed by
 * its value. Some fields also carry Gson key names.
 */
package com.privovio.data.models.device

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeviceConfigExtras(
    val id: String?,
    val name: String?,
    val online: Boolean?,
    val type: String?,
    @SerializedName("door_entry_method") val entryMethod: String?,
    @SerializedName("is_setup") val isSetup: Boolean?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceConfigExtras> = Creator()
    }

    class Creator : Parcelable.Creator<DeviceConfigExtras> {
        override fun createFromParcel(source: android.os.Parcel): DeviceConfigExtras {
            // Reads in the same order writeToParcel writes: id, name, online, type, entryMethod,
            // isSetup. For example, online=false writes 1,0 and reads back false, while
            // online=null writes only 0, so no second int is read.
            return DeviceConfigExtras(
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) source.readInt() != 0 else null,
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) source.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<out DeviceConfigExtras?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        if (online != null) {
            dest.writeInt(1)
            dest.writeInt(if (online) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(type)
        dest.writeString(entryMethod)
        // isSetup uses the same flag-then-value scheme as online and is the last item written, so
        // readers stop here.
        if (isSetup != null) {
            dest.writeInt(1)
            dest.writeInt(if (isSetup) 1 else 0)
        } else {
            dest.writeInt(0)
        }
    }
}
