/*
 * Holds four nullable strings and sends them through a Parcel in the order they are declared.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable

data class NfcCardArgs @JvmOverloads constructor(
    val note: String?,
    val token: String?,
    val nfc_id: String?,
    val type: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(note)
        dest.writeString(token)
        dest.writeString(nfc_id)
        dest.writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NfcCardArgs> {
            // Reads in the same order writeToParcel wrote: note, token, nfc_id, type.
            override fun createFromParcel(parcel: Parcel) = NfcCardArgs(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
            )

            override fun newArray(size: Int): Array<NfcCardArgs?> = arrayOfNulls(size)
        }
    }
}
