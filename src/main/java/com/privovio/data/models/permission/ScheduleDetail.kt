/*
 * Holds the expanded form of a schedule: its creation time and nested holiday group, holiday
 * timezone and user timezone objects in place of plain ids, parcelled for passing between Android
 * components. Each nested object is written by its own writeToParcel and read back by its own
 * CREATOR. The layout of the outer stream therefore depends on those nested classes reading and
 * writing in step.
 */
package com.privovio.data.models.permission

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ScheduleDetail(
    @SerializedName("unique_id") val uniqueId: String,
    @SerializedName("name") val name: String,
    @SerializedName("create_time") val createTime: String,
    @SerializedName("holiday_group") val holidayGroup: HolidayGroupDetail?,
    @SerializedName("holiday_timezone") val holidayTimezone: ScheduleHolidayTimezone?,
    @SerializedName("user_timezone") val userTimezone: ScheduleUserTimezone?,
    @SerializedName("is_default") val isDefault: Boolean
) : Parcelable {
    /**
     * Three `!!` strings come first. Then, for each nested object, an int flag is read before the
     * object itself, and a 0 flag gives null without reading any more data for that slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() != 0) HolidayGroupDetail.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) ScheduleHolidayTimezone.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) ScheduleUserTimezone.CREATOR.createFromParcel(parcel) else null,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uniqueId)
        parcel.writeString(name)
        parcel.writeString(createTime)
        // The presence flag lets a null nested object be written as a single 0 int. Without this
        // marker, reading would misalign every later field. For example, with holidayGroup null
        // and the other two set, the stream after createTime is 0, 1, holiday timezone, 1, user
        // timezone, then the isDefault int.
        if (holidayGroup != null) {
            parcel.writeInt(1)
            holidayGroup.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (holidayTimezone != null) {
            parcel.writeInt(1)
            holidayTimezone.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (userTimezone != null) {
            parcel.writeInt(1)
            userTimezone.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // The default flag is written last, after all three nested blocks, to match the
        // constructor's final readInt.
        parcel.writeInt(if (isDefault) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScheduleDetail> {
        override fun createFromParcel(parcel: Parcel): ScheduleDetail {
            return ScheduleDetail(parcel)
        }

        override fun newArray(size: Int): Array<ScheduleDetail?> {
            return arrayOfNulls(size)
        }
    }
}
