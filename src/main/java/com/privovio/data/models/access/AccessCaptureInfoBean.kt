/*
 * Parcelable entry holding two strings and an availability flag; writeToParcel and the parcel
 * constructor must use one field order for CREATOR to rebuild it.
 */
package com.privovio.data.models.access

import android.os.Parcel
import android.os.Parcelable

data class AccessCaptureInfoBean(
    val unique_id: String,
    val url: String,
    val available: Boolean
) : Parcelable {
    /**
     * A null string in the parcel throws here through !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unique_id)
        parcel.writeString(url)
        // Written as 1 or 0; read back, any nonzero means true.
        parcel.writeInt(if (available) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccessCaptureInfoBean> {
        override fun createFromParcel(parcel: Parcel): AccessCaptureInfoBean {
            return AccessCaptureInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<AccessCaptureInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
