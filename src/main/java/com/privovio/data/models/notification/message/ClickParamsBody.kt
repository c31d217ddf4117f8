/*
 * Holds an activity id, a nullable pass flag and a response id, which is a var and so can be
 * reassigned after construction. The nullable Boolean uses two ints on the parcel so that null,
 * true and false stay distinct, and both strings surround it in a fixed order.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable

data class ClickParamsBody(
    val activity_id:String?,
    val pass: Boolean?,
    var response_id:String?
):Parcelable{
    /**
     * The first int says whether a value exists and the second gives it: false is written as 1,0
     * and read back as false, null is written as 0 alone and the second int is never read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activity_id)
        // A presence marker precedes the value; null writes only the marker
        if (pass != null) {
            parcel.writeInt(1)
            if (pass) {
                parcel.writeInt(1)
            } else {
                parcel.writeInt(0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(response_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClickParamsBody> {
        override fun createFromParcel(parcel: Parcel): ClickParamsBody {
            return ClickParamsBody(parcel)
        }

        override fun newArray(size: Int): Array<ClickParamsBody?> {
            return arrayOfNulls(size)
        }
    }

}
