/*
 * Holds an optional floor id and a flag saying whether the floor may be chosen, and moves them
 * through a Parcel. writeToParcel writes the string and then the flag as an int, and the Parcel
 * constructor reads them back in that order.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable

data class AddDoorArgs(
    val floorId: String? = "",
    val canSelectFloor: Boolean = true
) : Parcelable {
    /**
     * A floorId written as null comes back as null rather than the "" default; any nonzero int
     * reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(floorId)
        parcel.writeInt(if (canSelectFloor) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddDoorArgs> {
        override fun createFromParcel(parcel: Parcel): AddDoorArgs {
            return AddDoorArgs(parcel)
        }

        override fun newArray(size: Int): Array<AddDoorArgs?> {
            return arrayOfNulls(size)
        }
    }
}
