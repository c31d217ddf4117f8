/*
 * Groups a task list, an optional display and a message payload, which Gson reads from JSON and
 * components pass along as a Parcelable. The task list is encoded as a presence flag, a count and
 * a per-element flag. Display is inline after a flag, and payload goes through writeParcelable
 * with its class name. The constructor and writeToParcel must keep this exact order.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.privovio.data.models.notification.message.payload.MessagePayload

data class Custom(@SerializedName("tasks")
                  val tasks: List<Task?>?,

                  @SerializedName("display")
                  val display: Display?,
                  @SerializedName("payload")
                  var payload: MessagePayload?) : Parcelable {
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) {
                // Example: tasks = [a, null] is written as 1, 2, 1, a's fields, 0. Here size is 2,
                // and the loop adds a rebuilt Task and then null, keeping each null slot at its
                // index.
                val size = parcel.readInt()
                ArrayList<Task?>(size).apply {
                    for (i in 0 until size) {
                        if (parcel.readInt() != 0) {
                            add(Task.CREATOR.createFromParcel(parcel) as Task)
                        } else {
                            add(null)
                        }
                    }
                }
            } else {
                null
            },
            if (parcel.readInt() != 0) {
                Display.CREATOR.createFromParcel(parcel) as Display
            } else {
                null
            },
            parcel.readParcelable(Custom::class.java.classLoader))
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes a single 0, while an empty list writes 1 then 0, so null and empty
        // survive the round trip as different values.
        if (tasks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tasks.size)
            tasks.forEach { element ->
                if (element == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    element.writeToParcel(parcel, 0)
                }
            }
        }
        if (display == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            display.writeToParcel(parcel, 0)
        }
        parcel.writeParcelable(payload, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Custom> {
        override fun createFromParcel(parcel: Parcel): Custom {
            return Custom(parcel)
        }

        override fun newArray(size: Int): Array<Custom?> {
            return arrayOfNulls(size)
        }
    }
}
