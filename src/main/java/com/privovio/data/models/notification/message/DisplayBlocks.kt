/*
 * Describes one display block: a msgType string under the JSON key msg_type, plus an optional
 * image and optional content. Each nested object is written to the Parcel after an int presence
 * marker, and the constructor reads them back in the same order.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DisplayBlocks(
    @SerializedName("msg_type")
    val msgType: String?,
    val image: DisplayBlockImage?,
    val content: DisplayBlockContent?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DisplayBlocks> {
        override fun createFromParcel(parcel: Parcel): DisplayBlocks = DisplayBlocks(parcel)

        override fun newArray(size: Int): Array<DisplayBlocks?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is msgType, then image marker and data, then content marker and data; a block with
     * only an image is written as the string, 1, the link, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msgType)
        if (image != null) {
            parcel.writeInt(1)
            image.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (content != null) {
            parcel.writeInt(1)
            content.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Must read in writeToParcel's order; each nested CREATOR consumes what its writeToParcel
     * produced, which leaves the parcel at the next marker.
     */
    private constructor(parcel: Parcel) : this(
        msgType = parcel.readString(),
        image = if (parcel.readInt() != 0) {
            DisplayBlockImage.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        content = if (parcel.readInt() != 0) {
            DisplayBlockContent.CREATOR.createFromParcel(parcel)
        } else {
            null
        }
    )
}
