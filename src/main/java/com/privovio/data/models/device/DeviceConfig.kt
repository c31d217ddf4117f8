/*
 * Carries a key, value and tag string, plus optional extras, through Android Parcels.
 * writeToParcel and Creator.createFromParcel must handle fields in the same order, and an int flag
 * marks whether extras follow.
 */
package com.privovio.data.models.device

import android.os.Parcelable

data class DeviceConfig @JvmOverloads constructor(
    val key: String,
    val value: String,
    val tag: String,
    val extras: DeviceConfigExtras? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceConfig> = Creator()
    }

    class Creator : Parcelable.Creator<DeviceConfig> {
        override fun createFromParcel(source: android.os.Parcel): DeviceConfig {
            // The !! checks cannot fail on data from writeToParcel, because key, value and tag are
            // non-null when written.
            return DeviceConfig(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                if (source.readInt() != 0) DeviceConfigExtras.CREATOR.createFromParcel(
                    source
                ) else null
            )
        }

        override fun newArray(size: Int): Array<out DeviceConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(value)
        dest.writeString(tag)
        // A flag of 1 makes createFromParcel pass the same parcel on to
        // DeviceConfigExtras.CREATOR; a flag of 0 leaves extras null.
        if (extras != null) {
            dest.writeInt(1)
            extras.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }
}
