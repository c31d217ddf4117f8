/*
 * Holds eight nullable integers that Gson fills from the JSON keys CREATE, APPROVED, CANCELLED,
 * FINISHED, REFUSED, REJECTED, CONFIRMED and DELETED, and lets them pass through an Android
 * Parcel. writeToParcel and the Parcel constructor must agree on field order. Each field is
 * written as a flag int, and the value follows only when that flag is 1.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PriorityObject (
    @SerializedName("CREATE")
    val create: Int?,
    @SerializedName("APPROVED")
    val approval: Int?,
    @SerializedName("CANCELLED")
    val cancelled: Int?,
    @SerializedName("FINISHED")
    val finished: Int?,
    @SerializedName("REFUSED")
    val refused: Int?,
    @SerializedName("REJECTED")
    val rejected: Int?,
    @SerializedName("CONFIRMED")
    val confirmed: Int?,
    @SerializedName("DELETED")
    val deleted: Int?
): Parcelable {
    /**
     * Reads the fields in declaration order. A zero flag gives null and consumes no value int, so
     * create = null with approval = 5 arrives as the ints 0, 1, 5.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null
    ) {
    }

    /**
     * Reordering or dropping any block here shifts every later field the constructor reads,
     * because the Parcel carries no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            create?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            approval?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            cancelled?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            finished?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            refused?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            rejected?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            confirmed?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            deleted?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR so Android's Parcelable machinery can find it.
     * newArray returns an all-null array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<PriorityObject> {
        override fun createFromParcel(parcel: Parcel): PriorityObject {
            return PriorityObject(parcel)
        }

        override fun newArray(size: Int): Array<PriorityObject?> {
            return arrayOfNulls(size)
        }
    }
}
