/*
 * Holds one log entry's actor, event, authentication, targets, timestamp, request and client,
 * mapped from JSON by Gson and passed between Android components as a Parcelable. Each nullable
 * nested object is written as a 0/1 presence flag, followed when 1 by that object's own parcel
 * data. The parcel constructor reads the same fields in the same order, so both sides must change
 * together.
 */
package com.privovio.data.models.log

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class LogSource(
    var actor: LogActor? = null,
    var event: LogEvent? = null,
    var authentication: LogAuthentication? = null,
    var target: MutableList<LogTarget>? = null,
    @SerializedName("@timestamp")
    var timestamp: String? = null,
    var request: LogRequest? = null,
    var client: LogClient? = null

) : Parcelable {
    /**
     * These four display fields sit outside the constructor, so equals and copy ignore them. They
     * are not parcelled either, so an unparcelled copy has avatar null and the three strings
     * empty.
     */
    var avatar: String? = null
    var captureImgId: String = ""
    var imgUrl: String = ""
    var videoUrl: String = ""

    /**
     * Reads actor, event, authentication, target, timestamp, request and client in the order
     * writeToParcel writes them. For example, a null actor followed by a present event arrives as
     * 0, then 1 and the event's data.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0) null
            else LogActor.CREATOR.createFromParcel(parcel) as LogActor
        }, parcel.readInt().let {
            if (it == 0) null
            else LogEvent.CREATOR.createFromParcel(parcel) as LogEvent
        }, parcel.readInt().let {
            if (it == 0) null
            else LogAuthentication.CREATOR.createFromParcel(parcel) as LogAuthentication
        }, parcel.readInt().let {
            if (it == 0) null
            else {
                // The element count is written right after the presence flag, so an empty list
                // arrives as flag 1 and size 0, which is kept apart from a null list.
                val size = parcel.readInt()
                ArrayList<LogTarget>(size).apply {
                    for (i in 0 until size) {
                        add(LogTarget.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        }, parcel.readString(), parcel.readInt().let {
            if (it == 0) null
            else LogRequest.CREATOR.createFromParcel(parcel)
        }, parcel.readInt().let {
            if (it == 0) null
            else LogClient.CREATOR.createFromParcel(parcel) as LogClient
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (actor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            actor!!.writeToParcel(parcel, 0)
        }

        if (event == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            event!!.writeToParcel(parcel, 0)
        }

        if (authentication == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            authentication!!.writeToParcel(parcel, 0)
        }

        if (target == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(target!!.size)
            target!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        }

        // writeString accepts null, so timestamp needs no presence flag of its own.
        parcel.writeString(timestamp)

        if (request == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            request!!.writeToParcel(parcel, 0)
        }

        if (client == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            client!!.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LogSource> {
            override fun createFromParcel(parcel: Parcel): LogSource {
                return LogSource(parcel)
            }

            override fun newArray(size: Int): Array<LogSource?> {
                return arrayOfNulls(size)
            }
        }
    }
}
