/*
 * Holds the activity-log filter state: user filters, an optional category filter, a site and two
 * filter counters. It passes this state between Android components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel must handle fields in the same order, using a size prefix for the
 * list and a 0/1 flag for the nullable category. isEmpty and count both treat a category whose
 * value equals ActivityCategory.ALL's as no filter.
 */
package com.privovio.data.models.log

import android.os.Parcel
import android.os.Parcelable

data class ActivityLogFilter(
    val userFilters: List<FilterItem> = emptyList(),
    val categoryFilter: FilterItem? = null,
    var siteId: String = "",
    var siteName: String = "",
    var actFilterCount: Int = 0,
    var eventFilterCount: Int = 0,
) : Parcelable {

    /**
     * A category of ALL counts as empty only when userFilters is also empty.
     */
    fun isEmpty(): Boolean {
        // Example: with no user filters and category ALL, this check passes but the method returns
        // true below. With category Device, it returns false.
        if (userFilters.isNotEmpty() || categoryFilter != null) {
            if (userFilters.isEmpty() && categoryFilter?.value == ActivityCategory.ALL.value) {
                return true
            }
            return false
        }
        return true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userFilters.size)
        for (filter in userFilters) {
            filter.writeToParcel(parcel, 0)
        }
        // The 0/1 presence flag tells createFromParcel whether a FilterItem follows.
        if (categoryFilter != null) {
            parcel.writeInt(1)
            categoryFilter.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(siteId)
        parcel.writeString(siteName)
        parcel.writeInt(actFilterCount)
        parcel.writeInt(eventFilterCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivityLogFilter> {

        override fun createFromParcel(parcel: Parcel): ActivityLogFilter {
            // Reads back in exactly the order writeToParcel wrote: list size and items, category
            // flag and item, the two site strings, then the two counts.
            val size = parcel.readInt()
            val userFilters = ArrayList<FilterItem>(size)
            repeat(size) {
                userFilters.add(FilterItem.createFromParcel(parcel))
            }

            val categoryFilter = if (parcel.readInt() != 0) {
                FilterItem.createFromParcel(parcel)
            } else {
                null
            }

            // The !! holds because writeToParcel writes siteId and siteName from non-null
            // properties.
            val siteId = parcel.readString()!!
            val siteName = parcel.readString()!!
            val actFilterCount = parcel.readInt()
            val eventFilterCount = parcel.readInt()

            return ActivityLogFilter(
                userFilters, categoryFilter, siteId, siteName,
                actFilterCount, eventFilterCount
            )
        }

        override fun newArray(size: Int): Array<ActivityLogFilter?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Counts active filter groups, from 0 to 2. User filters count as one group and a non-ALL
     * category as another. For example, two user filters with category ALL give 1.
     */
    fun count(): Int {
        if (userFilters.isNotEmpty() && categoryFilter != null && categoryFilter.value != ActivityCategory.ALL.value) {
            return 2
        }

        // && binds tighter than ||, so this reads: user filters non-empty, OR (category present
        // AND not ALL).
        if (userFilters.isNotEmpty() || categoryFilter != null && categoryFilter.value != ActivityCategory.ALL.value) {
            return 1
        }

        return 0
    }
}
