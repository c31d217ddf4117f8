/*
 * A holiday group record whose JSON keys Gson maps through the @SerializedName annotations, and
 * which is passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order, because a Parcel
 * stores only values and no field names. The nested holiday list is encoded as a presence flag,
 * then a count, then each Holiday in its own parcel form.
 */
package com.privovio.data.models.permission

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HolidayGroupDetail(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    var name: String?,
    @SerializedName("calendar_id")
    var calendarId: String?,
    @SerializedName("company_id")
    val companyId: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("holidays")
    var holidays: List<Holiday>?,
    @SerializedName("is_default")
    var isDefault: Boolean
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(name)
    parcel.writeString(calendarId)
    parcel.writeString(companyId)
    parcel.writeString(description)
    // Presence flag, then the size and each item
    if (holidays == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // The count tells the reader how many Holiday entries follow, so an empty list writes 1 then
      // 0 and stays distinct from null.
      parcel.writeInt(holidays!!.size)
      holidays!!.forEach {
        it.writeToParcel(parcel, 0)
      }
    }
    // The boolean is stored as 1 or 0, and the reader treats any non-zero value as true.
    parcel.writeInt(if (isDefault) 1 else 0)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<HolidayGroupDetail> {
      override fun createFromParcel(parcel: Parcel): HolidayGroupDetail {
        // id is declared non-null, so the !! relies on writeToParcel having written a non-null
        // string first.
        val id = parcel.readString()!!
        val name = parcel.readString()
        val calendar_id = parcel.readString()
        val company_id = parcel.readString()
        val description = parcel.readString()
        val holidays = if (parcel.readInt() != 0) {
          // With a count of 3 the loop runs three times, each time reading one whole Holiday
          // before count drops to 0; a count of 0 yields an empty list.
          var count = parcel.readInt()
          ArrayList<Holiday>(count).apply {
            while (count != 0) {
              add(Holiday.CREATOR.createFromParcel(parcel) as Holiday)
              count--
            }
          }
        } else {
          null
        }
        // This must come after every holiday entry has been read, matching the write order.
        val isDefault = parcel.readInt() != 0
        return HolidayGroupDetail(
            id, name, calendar_id, company_id, description, holidays, isDefault
        )
      }

      override fun newArray(size: Int): Array<HolidayGroupDetail?> {
        return arrayOfNulls(size)
      }
    }
  }
}
