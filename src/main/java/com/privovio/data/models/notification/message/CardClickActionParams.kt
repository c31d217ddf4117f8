/*
 * Wraps one optional body so that it can cross Android component boundaries as a Parcelable. The
 * only data on the parcel is an int presence marker followed, when it is nonzero, by the body's
 * own fields.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable

data class CardClickActionParams(
    val body: CardClickActionParamsBody?
):Parcelable{
    /**
     * A 0 marker yields a null body and reads nothing more; any nonzero marker hands the same
     * parcel to the body's CREATOR, which reads its three strings.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) CardClickActionParamsBody.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence marker precedes the optional nested body
        if (body != null) {
            parcel.writeInt(1)
            body.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardClickActionParams> {
        override fun createFromParcel(parcel: Parcel): CardClickActionParams {
            return CardClickActionParams(parcel)
        }

        override fun newArray(size: Int): Array<CardClickActionParams?> {
            return arrayOfNulls(size)
        }
    }
}
