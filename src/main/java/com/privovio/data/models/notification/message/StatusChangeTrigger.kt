/*
 * Carries an event name, a nullable list of Condition entries and a new status string, which Gson
 * reads from JSON and which can be written to and rebuilt from a Parcel. The constructor must read
 * exactly what writeToParcel writes: event, then the list block, then newStatus. Each Condition is
 * written by its own writeToParcel and read back through Condition.CREATOR.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StatusChangeTrigger (
    @SerializedName("event")
    val event: String?,
    @SerializedName("conditions")
    val conditions: List<Condition?>?,
    @SerializedName("new_status")
    val newStatus: String?
): Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            // presence flag, then size, then a presence flag before each element
            if (parcel.readInt() != 0) {
                // The size comes straight from the parcel and sets the initial capacity. For
                // example, a two-element list whose second entry is null reads as 1, 2, 1, the
                // first condition's data, then 0.
                val size = parcel.readInt()
                ArrayList<Condition?>(size).apply {
                    repeat(size) {
                        add(if (parcel.readInt() != 0) Condition.CREATOR.createFromParcel(parcel) else null)
                    }
                }
            } else null,
            parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(event)
            conditions?.let { list ->
                writeInt(1)
                writeInt(list.size)
                for (condition in list) {
                    condition?.let {
                        writeInt(1)
                        it.writeToParcel(this, 0)
                    } ?: writeInt(0)
                }
            } ?: writeInt(0)
            writeString(newStatus)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StatusChangeTrigger> {
        override fun createFromParcel(parcel: Parcel): StatusChangeTrigger {
            return StatusChangeTrigger(parcel)
        }

        override fun newArray(size: Int): Array<StatusChangeTrigger?> {
            return arrayOfNulls(size)
        }
    }
}
