/*
 * Describes a click action by a name plus optional params, mapped from JSON by Gson and passed
 * through a Parcel, where the params object is written inline after a presence flag.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OnClick(
    @SerializedName("name")
    val name: String?,
    @SerializedName("params")
    val params: OnClickParams?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        if (params != null) {
            parcel.writeInt(1)
            params.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnClick> {
        override fun createFromParcel(parcel: Parcel): OnClick {
            return OnClick(
                parcel.readString(),
                if (parcel.readInt() != 0) OnClickParams.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<OnClick?> {
            return arrayOfNulls(size)
        }
    }
}
