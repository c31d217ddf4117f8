/*
 * An email status together with its Properties, read from JSON and written to a Parcel with
 * Properties first and the status string after it.
 */
package com.privovio.data.models.account

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class Email(
    @SerializedName("properties")
    val properties: Properties,
    @SerializedName("status")
    val status: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        properties.writeToParcel(parcel, 0)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Email> {
        override fun createFromParcel(parcel: Parcel): Email {
            // parcelableCreator looks up the CREATOR of Properties by type and reads the fields
            // Properties wrote at the front of this object's data. The status string follows, and
            // a null there throws.
            val properties = parcelableCreator<Properties>().createFromParcel(parcel)
            val status = parcel.readString()!!
            return Email(properties, status)
        }

        override fun newArray(size: Int): Array<Email?> {
            return arrayOfNulls(size)
        }
    }
}
