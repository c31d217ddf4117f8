/*
 * Carries a task name, a status and a nullable list of StatusChangeTrigger entries, which Gson
 * maps from JSON and which pass through a Parcel. Fields go in the order name, status, then the
 * trigger list. Each trigger's own parcel data is nested after its presence flag, so any change to
 * StatusChangeTrigger's layout changes what Task reads here.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Task (
    @SerializedName("name")
    val name: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("status_change_triggers")
    val statusChangeTriggers: List<StatusChangeTrigger?>?
): Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            // presence flag, then size, then a presence flag before each element
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<StatusChangeTrigger?>(size).apply {
                    repeat(size) {
                        add(if (parcel.readInt() != 0) StatusChangeTrigger.CREATOR.createFromParcel(parcel) else null)
                    }
                }
            } else null
    ) {
    }

    /**
     * Each trigger is written with flags 0. A null list writes a single 0, while an empty list
     * writes 1 then 0, so the constructor can tell the two apart.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(name)
            writeString(status)
            statusChangeTriggers?.let { list ->
                writeInt(1)
                writeInt(list.size)
                for (trigger in list) {
                    trigger?.let {
                        writeInt(1)
                        it.writeToParcel(this, 0)
                    } ?: writeInt(0)
                }
            } ?: writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Task> {
        override fun createFromParcel(parcel: Parcel): Task {
            return Task(parcel)
        }

        override fun newArray(size: Int): Array<Task?> {
            return arrayOfNulls(size)
        }
    }
}
