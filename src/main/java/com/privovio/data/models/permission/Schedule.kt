/*
 * Holds a schedule's id, name, optional company, holiday-group and timezone ids, and default flag,
 * read from JSON through the Gson field names and passed between Android components as a
 * Parcelable. A Parcel stores no field names, so writeToParcel and the Parcel constructor must
 * handle the same seven values in the same order.
 */
package com.privovio.data.models.permission

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Schedule(
    @SerializedName("unique_id") val uniqueId: String,
    @SerializedName("name") val name: String,
    @SerializedName("company_id") val companyId: String?,
    @SerializedName("holiday_group_id") val holidayGroupId: String?,
    @SerializedName("holiday_timezone_id") val holidayTimezoneId: String?,
    @SerializedName("user_timezone_id") val userTimezoneId: String?,
    @SerializedName("is_default") val isDefault: Boolean
) : Parcelable {
    /**
     * Fields are read back in writeToParcel's order. The two `!!` reads throw if uniqueId or name
     * come back null, while the four nullable ids stay null as written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uniqueId)
        parcel.writeString(name)
        parcel.writeString(companyId)
        parcel.writeString(holidayGroupId)
        parcel.writeString(holidayTimezoneId)
        parcel.writeString(userTimezoneId)
        // The Boolean is stored as the int 1 or 0, and the constructor reads any nonzero value as
        // true.
        parcel.writeInt(if (isDefault) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework finds it as the static field it needs when
     * unparceling. createFromParcel hands the work to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<Schedule> {
        override fun createFromParcel(parcel: Parcel): Schedule {
            return Schedule(parcel)
        }

        override fun newArray(size: Int): Array<Schedule?> {
            return arrayOfNulls(size)
        }
    }
}
