/*
 * Innermost piece of the client task chain, holding one nullable notice_id. Its parcel form is
 * that single string, so the reading constructor and writeToParcel stay in step only while a field
 * is never added to one without the other.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable

data class ClientTasksActionParamsBody(val notice_id: String?):Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(notice_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClientTasksActionParamsBody> {
        override fun createFromParcel(parcel: Parcel): ClientTasksActionParamsBody {
            return ClientTasksActionParamsBody(parcel)
        }

        override fun newArray(size: Int): Array<ClientTasksActionParamsBody?> {
            return arrayOfNulls(size)
        }
    }

}
