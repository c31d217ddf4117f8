/*
 * Holds a path and an optional body for a client task action. It parcels them as the path string,
 * then a 0/1 flag, then the ClientTasksActionParamsBody fields inline when the flag is 1.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable

data class ClientTasksActionParams(val path: String?, val body: ClientTasksActionParamsBody?):Parcelable {
    /**
     * The flag is read before the body, so a 0 leaves the parcel positioned at whatever the
     * enclosing writer put next.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) ClientTasksActionParamsBody.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        if (body == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            body.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClientTasksActionParams> {
        override fun createFromParcel(parcel: Parcel): ClientTasksActionParams {
            return ClientTasksActionParams(parcel)
        }

        override fun newArray(size: Int): Array<ClientTasksActionParams?> {
            return arrayOfNulls(size)
        }
    }

}
