/*
 * Wraps a list of FilterItem so the whole list can be passed as one Parcelable. writeToParcel
 * writes the item count and then each item. createFromParcel reads the count first and rebuilds
 * exactly that many items, so both sides must agree on this layout.
 */
package com.privovio.data.models.log

import android.os.Parcel
import android.os.Parcelable

class FilterItems(var filters: List<FilterItem> = emptyList()) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(filters.size)
        for (filter in filters) {
            filter.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterItems> {

        override fun createFromParcel(parcel: Parcel): FilterItems {
            val size = parcel.readInt()
            // The count read from the parcel sizes the list and bounds the loop. A count of zero
            // yields an empty list.
            val filters = ArrayList<FilterItem>(size)
            repeat(size) {
                filters.add(FilterItem.createFromParcel(parcel))
            }
            return FilterItems(filters)
        }

        override fun newArray(size: Int): Array<FilterItems?> {
            return arrayOfNulls(size)
        }
    }
}
