/*
 * Holds one selectable city with its country, time zone id, a formatted UTC offset label and an
 * optional flag drawable. withUtcOffset fills the label and the flag in place, and displayName and
 * utcDisplayName read them, so it should run before either text is shown. Instances pass between
 * components as Parcelables, written field by field and rebuilt by CountryTimeZoneCreator in the
 * same order.
 */
package com.privovio.visitor.ui.select

import android.os.Parcel
import app.flags.CountryFlags.FlagResource.flagResourceFor
import android.os.Parcelable
import java.util.TimeZone
import kotlin.math.abs

class CountryTimeZone(val country: String?, val countryCode: String?, val name: String, val timeZoneName:String, private var utcFormat: String, var iconRes: Int?): Parcelable {
    /**
     * Uses the raw offset, which ignores daylight saving. For 19800000 ms, hours is 5 and minutes
     * is 330 % 60 = 30, giving "(UTC+05:30)". For -12600000 ms the sign is "-", giving
     * "(UTC-03:30)". It mutates and returns this, so equals and hashCode change after the call.
     */
    fun withUtcOffset(): CountryTimeZone {
        val timeZone = TimeZone.getTimeZone(timeZoneName)
        val hours = abs(timeZone?.rawOffset?:0) / 3600000
        val minutes = abs((timeZone?.rawOffset?:0) / 60000) % 60
        val sign = if (timeZone?.rawOffset!! >= 0) "+" else "-"
        utcFormat = "(UTC%s%02d:%02d)".format(sign, hours, minutes)
        iconRes = countryCode.flagResourceFor()
        return this
    }

    fun displayName(): String = "%s %s,%s".format(utcFormat?:"",country?:"", name)

    fun utcDisplayName(): String = "%s %s".format(utcFormat?:"", timeZoneName)

    override fun equals(other: Any?): Boolean =
        if (this === other) true else if (other is CountryTimeZone) {
            val other=other
            (country == other.country && countryCode == other.countryCode && name == other.name && timeZoneName == other.timeZoneName && utcFormat == other.utcFormat && iconRes == other.iconRes)
        }else{
            false
        }

    override fun hashCode(): Int {
        var result = country?.hashCode()?:0
        result = 31 * result + (countryCode?.hashCode()?:0)
        result = 31 * result + name.hashCode()
        result = 31 * result + timeZoneName.hashCode()
        result = 31 * result + (utcFormat?.hashCode()?:0)
        result = 31 * result + (iconRes?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "CountryTimeZone(country=$country, countryCode=$countryCode, name=$name, timeZoneName=$timeZoneName, utcFormat=$utcFormat, iconRes=$iconRes)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(country)
            writeString(countryCode)
            writeString(name)
            writeString(timeZoneName)
            writeString(utcFormat)
            // presence flag for the nullable iconRes, followed by its value
            iconRes?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
        }
    }

    class CountryTimeZoneCreator : Parcelable.Creator<CountryTimeZone> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // The reads must mirror writeToParcel: five strings, then the presence int, then the
            // icon only when that int is nonzero.
            CountryTimeZone(readString(), readString(), readString(), readString(), readString(),  if (readInt() != 0) readInt() else null)
        }

        override fun newArray(size: Int): Array<CountryTimeZone?> = arrayOfNulls(size)
    }

    companion object{
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR = CountryTimeZoneCreator()
    }
}
