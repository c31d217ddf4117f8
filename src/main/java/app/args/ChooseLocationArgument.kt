/*
 * Wraps a list of locations for passing through a Parcel. The list is written as its size followed
 * by each location's fields inline, and the Parcel constructor rebuilds it by reading that many
 * locations in order.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable
import com.privovio.data.models.Location

data class ChooseLocationArgument(
    val locations: List<Location>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        locations = mutableListOf<Location>().apply {
            // With a count of 3, createFromParcel runs three times, and each call consumes one
            // location's fields; a count of 0 gives an empty list.
            repeat(parcel.readInt()) {
                add(Location.CREATOR.createFromParcel(parcel) as Location)
            }
        }
    )

    /**
     * No presence marker is written because the list itself is never null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(locations.size)
        locations.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChooseLocationArgument> {
        override fun createFromParcel(parcel: Parcel): ChooseLocationArgument {
            return ChooseLocationArgument(parcel)
        }

        override fun newArray(size: Int): Array<ChooseLocationArgument?> {
            return arrayOfNulls(size)
        }
    }

}
