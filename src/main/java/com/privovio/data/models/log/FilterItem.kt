/*
 * Describes one filter condition (key, optional operation, value and filter type) plus UI flags,
 * and travels between components as a Parcelable. equals and hashCode compare key, value and
 * filterType. equals also compares operation when either side has one. getShowCondition builds the
 * display label, formatting value as a date when isDate is set. The parcel carries seven fields;
 * id and isDate are not written, so they return to their defaults after createFromParcel.
 */
package com.privovio.data.models.log

import android.os.Parcel
import android.os.Parcelable
import java.text.SimpleDateFormat
import java.util.Locale

class FilterItem(
    var key: String,
    var operation: String? = null,
    var value: String,
    var isFixed: Boolean = false,
    var isChecked: Boolean = false,
    var timestamp: Long = System.currentTimeMillis(),
    var filterType: String = "event_type"
) : Parcelable {
    var id: Long = 0

    var isDate: Boolean = false

    override fun equals(other: Any?): Boolean {
        try {
            if (other is FilterItem &&
                other.value == this.value &&
                other.key == this.key &&
                other.filterType == this.filterType
            ) {
                // True when both operations are null; otherwise true only when the two operations
                // are equal.
                return !(other.operation != null || operation != null) ||
                        other.operation == operation
            }
        } catch (ignore: Exception) {

        }
        return false
    }

    override fun hashCode(): Int {
        // Leaves out operation, so items that differ only by operation share a hash, which stays
        // consistent with equals.
        return 0 + key.hashCode() + value.hashCode() + filterType.hashCode()
    }

    fun getShowCondition(): String {
        if (isDate) {
            try {
                // value is parsed as epoch milliseconds. A non-numeric value throws, the exception
                // is swallowed, and the plain key(value) form below is returned.
                return "$key(${DATE_FORMAT.format(value.toLong())})"
            } catch (ex: Exception) {

            }
        }
        return "$key($value)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(operation)
        dest.writeString(value)
        dest.writeInt(if (isFixed) 1 else 0)
        dest.writeInt(if (isChecked) 1 else 0)
        // Writes the stored timestamp, so a restored item keeps its original time rather than a
        // new default.
        dest.writeLong(timestamp)
        dest.writeString(filterType)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<FilterItem> {
        /**
         * Shared formatter that prints month, day and time using US-locale month names.
         */
        private val DATE_FORMAT = SimpleDateFormat("MMM dd,HH:mm:ss", Locale.US)

        override fun createFromParcel(parcel: Parcel): FilterItem {
            // Arguments are read in writeToParcel's order. The !! calls rely on key, value and
            // filterType having been written from non-null properties.
            return FilterItem(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FilterItem?> {
            return arrayOfNulls(size)
        }
    }
}
