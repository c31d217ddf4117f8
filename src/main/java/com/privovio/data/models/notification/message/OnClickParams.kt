/*
 * Wraps a single reference string that Gson reads from the JSON key "$ref" and that is written to
 * and read from a Parcel as one string.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OnClickParams(
    @SerializedName("\$ref")
    val ref: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ref)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnClickParams> {
        override fun createFromParcel(parcel: Parcel): OnClickParams {
            // A null ref round-trips as null.
            return OnClickParams(parcel.readString())
        }

        override fun newArray(size: Int): Array<OnClickParams?> {
            return arrayOfNulls(size)
        }
    }
}
