/*
 * Bundles a list of BuildingModel and a list of GarmeBexModel so both travel together as one
 * Parcelable. Each list is written as its size followed by each element's own writeToParcel
 * output. The Parcel constructor reads the same two blocks back in that order.
 */
package com.privovio.data.models.da

import android.os.Parcel
import android.os.Parcelable

data class BuildingFloorDoors(
    val buildings: List<BuildingModel>,
    val door_groups: List<GarmeBexModel>,
) : Parcelable {
    /**
     * Neither list carries a presence flag, so both must be non-null; an empty list writes just 0
     * and reads back as an empty ArrayList.
     */
    constructor(parcel: Parcel) : this(
        arrayListOf<BuildingModel>().also { list ->
            repeat(parcel.readInt()) {
                val model = BuildingModel.CREATOR.createFromParcel(parcel)
                list.add(model)
            }
        },
        arrayListOf<GarmeBexModel>().also { list ->
            repeat(parcel.readInt()) {
                val model = GarmeBexModel.CREATOR.createFromParcel(parcel)
                list.add(model)
            }
        },
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(buildings.size)
        buildings.forEach { model ->
            model.writeToParcel(parcel, 0)
        }
        parcel.writeInt(door_groups.size)
        door_groups.forEach { model ->
            model.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BuildingFloorDoors> {
        override fun createFromParcel(parcel: Parcel): BuildingFloorDoors {
            return BuildingFloorDoors(parcel)
        }

        override fun newArray(size: Int): Array<BuildingFloorDoors?> {
            return arrayOfNulls(size)
        }
    }
}
