/*
 * Holds a user timezone's id and a map from string keys to optional lists of day schedules,
 * parcelled for passing between components. writeToParcel emits the id, the entry count, and for
 * each entry the key and a presence flag, followed by the list size and its elements when the list
 * exists. The Parcel constructor reads the same sequence back in the same order.
 */
package com.privovio.data.models.permission

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ScheduleUserTimezone(
    @SerializedName("unique_id") val uniqueId: String,
    @SerializedName("week_schedule") val weekSchedule: Map<String, List<DaySchedule>?>
) : Parcelable {
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        buildMap<String?, List<DaySchedule?>?> {
            val size = parcel.readInt()
            repeat(size) {
                val key = parcel.readString()
                // A 0 flag means the entry's list was null. A present but empty list is written as
                // 1 then 0, so null and empty stay distinct. For example, {"mon": [a, b], "sun":
                // null} is written as 2, "mon", 1, 2, a, b, "sun", 0.
                val value = if (parcel.readInt() != 0) {
                    val listSize = parcel.readInt()
                    ArrayList<DaySchedule?>(listSize).apply {
                        repeat(listSize) {
                            add(parcel.readParcelable(ScheduleUserTimezone::class.java.classLoader))
                        }
                    }
                } else {
                    null
                }
                put(key, value)
            }
        } as Map<String, List<DaySchedule>?>
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uniqueId)
        parcel.writeInt(weekSchedule.size)
        weekSchedule.forEach { (key, value) ->
            parcel.writeString(key)
            if (value != null) {
                parcel.writeInt(1)
                parcel.writeInt(value.size)
                value.forEach { parcel.writeParcelable(it, flags) }
            } else {
                parcel.writeInt(0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScheduleUserTimezone> {
        override fun createFromParcel(parcel: Parcel): ScheduleUserTimezone {
            return ScheduleUserTimezone(parcel)
        }

        override fun newArray(size: Int): Array<ScheduleUserTimezone?> {
            return arrayOfNulls(size)
        }
    }
}
