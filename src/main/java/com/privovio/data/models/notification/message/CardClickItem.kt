/*
 * Pairs a click type string, read from card_click_type, with an optional action. When parcelled it
 * writes the type, then an int marker, then, only if that marker is 1, the action's own fields, so
 * the whole action tree is written into one parcel.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CardClickItem(
    @SerializedName("card_click_type") val cardClickType:String?,
    val action: CardClickAction?
):Parcelable{
    /**
     * The type must be read before the marker; if the marker is 0, nothing of the action is read
     * and action is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) CardClickAction.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardClickType)
        // A presence marker precedes the optional nested action
        if (action != null) {
            parcel.writeInt(1)
            action.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardClickItem> {
        override fun createFromParcel(parcel: Parcel): CardClickItem {
            return CardClickItem(parcel)
        }

        override fun newArray(size: Int): Array<CardClickItem?> {
            return arrayOfNulls(size)
        }
    }
}
