/*
 * Carries a note, a token and an optional NFC id that can be written to and read back from a
 * Parcel. It picks between note and token depending on which one is empty.
 */
package com.privovio.data.models.nfc

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

class NfcToken @JvmOverloads constructor(
    val note: String?,
    val token: String?,
    val nfcId: String? = null) : Parcelable {

    companion object CREATOR : Parcelable.Creator<NfcToken> {
        override fun createFromParcel(source: Parcel): NfcToken {
            // Reads note, token and nfcId in the order writeToParcel writes them; changing one
            // order without the other swaps the fields.
            return NfcToken(source.readString(), source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<NfcToken?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Prefers token and falls back to note when token is null or empty; for example, token "" with
     * note "A" gives "A".
     */
    fun getRequestToken(): String? {
        return if (TextUtils.isEmpty(token)) {
            note
        } else {
            token
        }
    }

    /**
     * Mirrors getRequestToken with the preference reversed: note first, token as the fallback.
     */
    fun getShowToken(): String? {
        return if (TextUtils.isEmpty(note)) {
            token
        } else {
            note
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(note)
        dest.writeString(token)
        dest.writeString(nfcId)
    }
}
