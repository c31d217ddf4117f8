/*
 * Carries a Boolean that may be null through a Parcel as a presence flag followed by the value.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable

data class StatusArgs(val status: Boolean?): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // true writes 1 then 1, false writes 1 then 0, and null writes a single 0. The elvis
        // branch runs only for null, because let returns Unit otherwise.
        status?.let {
            dest.writeInt(1)
            dest.writeInt(if (status) 1 else 0)
        } ?: dest.writeInt(0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StatusArgs> {
            override fun createFromParcel(parcel: Parcel) = StatusArgs(if (parcel.readInt() == 0) null else parcel.readInt() != 0)

            override fun newArray(size: Int): Array<StatusArgs?> = arrayOfNulls(size)
        }
    }
}
