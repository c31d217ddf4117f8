/*
 * Holds a message's display description, made of a type string, optional params, version, header
 * and body, and lets it be passed through a Parcel. writeToParcel emits the fields in a fixed
 * order and puts an int presence marker before each nullable nested value. The private Parcel
 * constructor reads them back in that same order through each nested type's CREATOR.
 * @SerializedName ties type and params to their JSON keys for Gson.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Display(
    @SerializedName("type")
    val type: String?,
    @SerializedName("params")
    val params: Params?,
    val version: Int?,
    val header: DisplayHeader?,
    val body: DisplayBody?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Display> {
        override fun createFromParcel(parcel: Parcel): Display = Display(parcel)

        override fun newArray(size: Int): Array<Display?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null by itself, so type needs no presence marker.
        parcel.writeString(type)
        if (params != null) {
            parcel.writeInt(1)
            params.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // version needs a marker because a null Int cannot go through writeInt; version 3 is
        // written as the ints 1 then 3, while null is written as 0 alone.
        if (version != null) {
            parcel.writeInt(1)
            parcel.writeInt(version)
        } else {
            parcel.writeInt(0)
        }
        if (header != null) {
            parcel.writeInt(1)
            header.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (body != null) {
            parcel.writeInt(1)
            body.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Reads must follow writeToParcel exactly: type, then marker and data for params, version,
     * header and body. A swapped pair would misalign every later read.
     */
    private constructor(parcel: Parcel) : this(
        type = parcel.readString(),
        params = if (parcel.readInt() != 0) {
            Params.CREATOR.createFromParcel(parcel) as Params
        } else {
            null
        },
        version = if (parcel.readInt() != 0) {
            parcel.readInt()
        } else {
            null
        },
        header = if (parcel.readInt() != 0) {
            DisplayHeader.CREATOR.createFromParcel(parcel) as DisplayHeader
        } else {
            null
        },
        body = if (parcel.readInt() != 0) {
            DisplayBody.CREATOR.createFromParcel(parcel)
        } else {
            null
        }
    )
}
