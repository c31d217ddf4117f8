/*
 * Identifies the kind of a log event by product, site, unique key and category, parsed by Gson
 * from snake_case keys. LogEvent writes it inline after a presence flag and reads it back through
 * CREATOR. Its unique key decides whether LogEvent swaps in fixed display text.
 */
package com.privovio.data.models.log

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.LinkedHashMap

data class LogEventType(
    @SerializedName("product")
    val product: String = "",
    @SerializedName("site")
    val site: String = "",
    @SerializedName("unique_key")
    val uniqueKey: String = "",
    @SerializedName("category")
    val category: String = ""
) : Parcelable {
    /**
     * Declared outside the constructor, so it is excluded from equals, hashCode and copy. It is
     * never parcelled, so restored instances start at false.
     */
    @Transient
    var expand: Boolean = false

    /**
     * The four strings are written in constructor order so that createFromParcel can pass them
     * positionally.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(product)
        parcel.writeString(site)
        parcel.writeString(uniqueKey)
        parcel.writeString(category)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LogEventType> {
        override fun createFromParcel(parcel: Parcel): LogEventType {
            return LogEventType(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LogEventType?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Builds three rows in the order unique key, site, category. Product is not included in the
     * map.
     */
    fun buildHashMap(): LinkedHashMap<String, String> {
        val map = LinkedHashMap<String, String>()
        map["unique_key"] = uniqueKey
        map["site"] = site
        map["category"] = category
        return map
    }
}
