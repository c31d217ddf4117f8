/*
 * Holds a holiday timezone's id and its list of day schedules, parcelled as a count, then each
 * element, then the id.
 */
package com.privovio.data.models.permission

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ScheduleHolidayTimezone(
    @SerializedName("day_schedule") val daySchedule: List<DaySchedule>,
    @SerializedName("unique_id") val uniqueId: String
) : Parcelable {
    /**
     * Reads the count, then that many elements through readParcelable using this class's class
     * loader. Elements that come back null stay in the list, because the cast to List<DaySchedule>
     * is unchecked and does not reject them. An empty list is written as a single 0 and read back
     * as an empty ArrayList.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<DaySchedule?>(size).apply {
                repeat(size) {
                    add(parcel.readParcelable(ScheduleHolidayTimezone::class.java.classLoader))
                }
            }
        } as List<DaySchedule>,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(daySchedule.size)
        // writeParcelable stores each element's class name along with its data, which is what lets
        // readParcelable rebuild it.
        daySchedule.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeString(uniqueId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScheduleHolidayTimezone> {
        override fun createFromParcel(parcel: Parcel): ScheduleHolidayTimezone {
            return ScheduleHolidayTimezone(parcel)
        }

        override fun newArray(size: Int): Array<ScheduleHolidayTimezone?> {
            return arrayOfNulls(size)
        }
    }
}
