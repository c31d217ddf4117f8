/*
 * Holds a door log filter selection (user and door filter items plus an optional direction item)
 * and lets it pass through Android parcels. writeToParcel writes each list as a count followed by
 * its items, then the direction item, and the Parcel constructor reads them back in that same
 * order, so the two must change together. isEmpty reports whether nothing is selected at all.
 */
package com.ui.systemlog.ui.filter.door

import android.os.Parcel
import android.os.Parcelable
import com.privovio.data.models.log.FilterItems

data class DoorLogFilter(
    val userFilters: List<FilterItems> = listOf(),
    val doorFilters: List<FilterItems> = listOf(),
    val directionFilter: FilterItems? = null
) : Parcelable {
    /**
     * return: true if filter item is empty, which means no filter item is selected
     */
    fun isEmpty(): Boolean {
        return userFilters.isEmpty() && doorFilters.isEmpty() && directionFilter == null
    }

    constructor(parcel: Parcel) : this(
        mutableListOf<FilterItems>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                // The !! throws if an item reads back as null, so each list must hold only
                // non-null items when written.
                add(parcel.readParcelable(DoorLogFilter::class.java.classLoader)!!)
            }
        },
        mutableListOf<FilterItems>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(parcel.readParcelable(DoorLogFilter::class.java.classLoader)!!)
            }
        },
        parcel.readParcelable(DoorLogFilter::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userFilters.size)
        userFilters.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(doorFilters.size)
        doorFilters.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeParcelable(directionFilter, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DoorLogFilter> {
        override fun createFromParcel(parcel: Parcel): DoorLogFilter {
            return DoorLogFilter(parcel)
        }

        override fun newArray(size: Int): Array<DoorLogFilter?> {
            return arrayOfNulls(size)
        }
    }
}
