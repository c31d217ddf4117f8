/*
 * Base Parcelable for message payloads. Its own parcel form is a single int marker, and the
 * Creator rebuilds an empty instance from it.
 */
package com.privovio.data.models.notification.message.payload

import android.os.Parcel
import android.os.Parcelable

open class MessagePayload : Parcelable {

    /**
     * Writes only the marker 1, because the base class has no fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(1)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MessagePayload> = Creator()
    }

    class Creator : Parcelable.Creator<MessagePayload> {

        /**
         * Returns null when the marker is 0. Any nonzero value produces a new, empty
         * MessagePayload.
         */
        override fun createFromParcel(source: Parcel): MessagePayload? {
            return if (source.readInt() != 0) {
                MessagePayload()
            } else {
                null
            }
        }

        override fun newArray(size: Int): Array<out MessagePayload?> {
            return arrayOfNulls(size)
        }
    }
}
