/*
 * Carries a list of floors and the currently chosen floor, which can be null and may be
 * reassigned. writeToParcel writes the list as a count followed by each floor's fields, then a 1/0
 * presence marker and the chosen floor only when that marker is 1.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable
import com.privovio.data.models.da.Floor

data class ChooseFloorArgs(
    val floors: List<Floor>,
    var floor: Floor?,
) : Parcelable {
    /**
     * For example, two floors with no selection are stored as 2, floor, floor, 0: the count is
     * read first, then exactly that many floors, then the marker.
     */
    constructor(parcel: Parcel) : this(
        floors = mutableListOf<Floor>().apply {
            repeat(parcel.readInt()) {
                add(Floor.CREATOR.createFromParcel(parcel) as Floor)
            }
        },
        floor = if (parcel.readInt() != 0) {
            Floor.CREATOR.createFromParcel(parcel) as Floor
        } else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(floors.size)
        floors.forEach {
            it.writeToParcel(parcel, 0)
        }
        // floor is a var property, so it cannot be smart-cast to non-null; copying it into a local
        // allows the null check below.
        val floor = this.floor
        if (floor != null) {
            parcel.writeInt(1)
            floor.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChooseFloorArgs> {
        override fun createFromParcel(parcel: Parcel): ChooseFloorArgs {
            return ChooseFloorArgs(parcel)
        }

        override fun newArray(size: Int): Array<ChooseFloorArgs?> {
            return arrayOfNulls(size)
        }
    }

}
