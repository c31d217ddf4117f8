/*
 * Carries a time zone entry (id, name, country, zone name and optional country code) through
 * Android Parcels. writeToParcel writes the fields in one fixed order, and CREATOR rebuilds the
 * object by reading them back in that same order.
 */
package com.privovio.data.models.space

import android.os.Parcel
import android.os.Parcelable

class TimeZoneBean (var id:Long,var name:String, var country:String,var timeZoneName:String,var countryCode:String?):
    Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(country)
        dest.writeString(timeZoneName)
        dest.writeString(countryCode)
    }

    companion object CREATOR : Parcelable.Creator<TimeZoneBean> {
        override fun createFromParcel(parcel: Parcel): TimeZoneBean {
            // The three !! make a null name, country or timeZoneName throw, while countryCode may
            // come back null.
            return TimeZoneBean(parcel.readLong(),parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString())
        }

        override fun newArray(size: Int): Array<TimeZoneBean?> {
            return arrayOfNulls(size)
        }
    }


}
