/*
 * Carries one block's content: optional text, an optional list of FormItem values and an optional
 * Cell, written to a Parcel in that order and read back in the same order by the private
 * constructor.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable

data class DisplayBlockContent(
    val text: String?,
    val form: List<FormItem>?,
    val cell: Cell?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DisplayBlockContent> {
        override fun createFromParcel(parcel: Parcel): DisplayBlockContent =
            DisplayBlockContent(parcel)

        override fun newArray(size: Int): Array<DisplayBlockContent?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The layout is the text string, then form as marker, count and items, then cell as marker and
     * data; the constructor below must consume exactly this sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        if (form != null) {
            parcel.writeInt(1)
            // The count tells the reader how many FormItem records follow, since the items are
            // written back to back with nothing between them.
            parcel.writeInt(form.size)
            form.forEach { formItem ->
                formItem.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (cell != null) {
            parcel.writeInt(1)
            cell.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * A nonzero form marker followed by size 0 yields an empty ArrayList rather than null.
     */
    private constructor(parcel: Parcel) : this(
        text = parcel.readString(),
        form = if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val form = arrayListOf<FormItem>()
            for (i in 0 until size) {
                form.add(FormItem.CREATOR.createFromParcel(parcel) as FormItem)
            }
            form
        } else {
            null
        },
        cell = if (parcel.readInt() != 0) {
            Cell.CREATOR.createFromParcel(parcel) as Cell
        } else {
            null
        }
    )
}
