/*
 * Pairs an action name with optional parameters for ClientTask. It parcels them as a string, then
 * a 0/1 flag, then the ClientTasksActionParams fields inline when the flag is 1.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable

data class ClientTasksAction(val name: String?, val params: ClientTasksActionParams?): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) ClientTasksActionParams.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // A null params writes only the 0 flag, so the reader creates nothing and moves on.
        // Present params cost one int plus their own fields.
        if (params == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            params.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClientTasksAction> {
        override fun createFromParcel(parcel: Parcel): ClientTasksAction {
            return ClientTasksAction(parcel)
        }

        override fun newArray(size: Int): Array<ClientTasksAction?> {
            return arrayOfNulls(size)
        }
    }
}
