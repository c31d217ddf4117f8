/*
 * Carries a device id and whether its agent is online through a Parcel. The id string is written
 * first, then the flag as 1 or 0, and the Parcel constructor reads them back in that same order.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable

data class DeviceDetailArgs(
    val id: String,
    val isAgentOnline: Boolean
) : Parcelable {
    /**
     * id is asserted with !!, so a null string written for it throws on reading.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(if (isAgentOnline) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceDetailArgs> {
        override fun createFromParcel(parcel: Parcel): DeviceDetailArgs {
            return DeviceDetailArgs(parcel)
        }

        override fun newArray(size: Int): Array<DeviceDetailArgs?> {
            return arrayOfNulls(size)
        }
    }
}
