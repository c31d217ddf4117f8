/*
 * Holds a transfer outcome: a token, note, type, status code, a disable flag, two optional
 * SimpleUser values and two optional ids. It turns these into an Android Parcel and back, so it
 * can be passed inside an Intent or a Bundle.
 */
package com.privovio.data.models.nfc

import android.os.Parcel
import android.os.Parcelable

class NfcTransferResult(
    val token: String?,
    val note: String?,
    val type: String?,
    val status: Int,
    val disable: Boolean,
    val current_user: SimpleUser?,
    val bindto_user: SimpleUser?,
    val nfc_id: String? = null,
    val id: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in a fixed order, with disable stored as an int of 1 or 0. CREATOR must
     * read them in exactly this order. A change to one side without the other shifts every later
     * read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(note)
        parcel.writeString(type)
        parcel.writeInt(status)
        parcel.writeInt(if (disable) 1 else 0)
        // A 1 or 0 marker comes before each nullable user. The reader then knows whether a
        // SimpleUser's five strings follow, or whether it should skip straight to the next field.
        if (current_user != null) {
            parcel.writeInt(1)
            current_user.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (bindto_user != null) {
            parcel.writeInt(1)
            bindto_user.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(nfc_id)
        parcel.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NfcTransferResult> {
            // Each readInt marker is read just before its user. A 0 yields null and consumes
            // nothing more.
            override fun createFromParcel(parcel: Parcel) = NfcTransferResult(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) SimpleUser.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) SimpleUser.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<NfcTransferResult?> = arrayOfNulls(size)
        }
    }
}
