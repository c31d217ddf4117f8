/*
 * Wraps one optional status string as a Parcelable: the string is the only value written, and
 * CREATOR reads it back as it was, null included.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable

data class UserStatusArgs(val status: String?): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
    }
    companion object{
        @JvmField
        val CREATOR = object :  Parcelable.Creator<UserStatusArgs> {
            override fun createFromParcel(source: Parcel): UserStatusArgs {
                return UserStatusArgs(source.readString())
            }

            override fun newArray(size: Int): Array<UserStatusArgs?> = arrayOfNulls(size);
        }
    }
}
