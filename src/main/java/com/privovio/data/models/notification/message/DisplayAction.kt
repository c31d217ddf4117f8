/*
 * Wraps an optional list of ButtonItem values and writes it to a Parcel as a marker int, a count,
 * then each item in list order; the private constructor reads the same sequence back.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable

data class DisplayAction(
    val buttons: List<ButtonItem>?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DisplayAction> {
        override fun createFromParcel(parcel: Parcel): DisplayAction = DisplayAction(parcel)

        override fun newArray(size: Int): Array<DisplayAction?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null list writes only 0, while an empty list writes 1 and then size 0, so the reader can
     * restore null and empty as different values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (buttons != null) {
            parcel.writeInt(1)
            val buttonSize = buttons.size
            parcel.writeInt(buttonSize)
            for (i in 0 until buttonSize) {
                buttons[i].writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Reads the marker, then exactly size items through ButtonItem.CREATOR; two buttons arrive as
     * 1, 2, item, item.
     */
    private constructor(parcel: Parcel) : this(
        buttons = if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val buttons = arrayListOf<ButtonItem>()
            for (i in 0 until size) {
                val button = ButtonItem.CREATOR.createFromParcel(parcel) as ButtonItem
                buttons.add(button)
            }
            buttons
        } else {
            null
        }
    )
}
