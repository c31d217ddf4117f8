/*
 * Gson-mapped holiday group with an optional name, count and holiday names, parcelled by hand.
 * writeToParcel and Creator.createFromParcel must agree slot by slot. Nullable fields need markers
 * so that the reader knows whether a value follows.
 */
package com.privovio.data.models.permission

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class HolidayGroup(
    @SerializedName("id")
    var id: String,
    @SerializedName("name")
    var name: String?,
    @SerializedName("create_time")
    var crateTime: String,
    @SerializedName("holidays_count")
    var holidayCount: Int?,
    @SerializedName("holidays_name")
    var holidayNames: MutableList<String?>?,
    @SerializedName("is_default")
    var isDefault: Boolean
) : Parcelable {
    class Creator : Parcelable.Creator<HolidayGroup> {
        override fun createFromParcel(parcel: Parcel): HolidayGroup {
            // Name is read without !!, so a null name survives. The count is read only after a
            // nonzero flag, so a null count uses one int and a present one uses two.
            return HolidayGroup(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.createStringArrayList(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<HolidayGroup?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HolidayGroup> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(crateTime)
        // presence flag first, then the count itself
        holidayCount?.let {
            // Example: a count of 3 writes 1 and then 3, while null writes only 0.
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        // Android writes -1 for a null list, and createStringArrayList turns that back into null.
        parcel.writeStringList(holidayNames)
        parcel.writeInt(if (isDefault) 1 else 0)
    }
}
