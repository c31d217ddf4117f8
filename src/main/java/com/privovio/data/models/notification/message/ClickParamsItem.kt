/*
 * Moves a click target's path, query, payload body and header between Android components by
 * flattening them into a Parcel and rebuilding them in the same field order. Query and header are
 * written inline after a 0/1 presence flag, while body goes through writeParcelable, which also
 * records its class name.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable
import com.privovio.data.models.notification.message.payload.MessagePayload

data class ClickParamsItem(val path: String?, val query: ClickQueryItem?, var body: MessagePayload?, val header: ClickHeaderItem?):
    Parcelable {
    /**
     * Reads in the order writeToParcel wrote: path, then the query flag and its fields, then the
     * body with its class name, then the header flag and its fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) ClickQueryItem.CREATOR.createFromParcel(parcel) else null,
        parcel.readParcelable(ClickParamsItem::class.java.classLoader),
        if (parcel.readInt() != 0) ClickHeaderItem.CREATOR.createFromParcel(parcel) as ClickHeaderItem else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        if (query == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            query.writeToParcel(parcel, 0)
        }
        parcel.writeParcelable(body, flags)
        if (header == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            header.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClickParamsItem> {
        override fun createFromParcel(parcel: Parcel): ClickParamsItem {
            return ClickParamsItem(parcel)
        }

        override fun newArray(size: Int): Array<ClickParamsItem?> {
            return arrayOfNulls(size)
        }
    }
}
