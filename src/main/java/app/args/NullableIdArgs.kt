/*
 * Wraps a single id that may be null and passes it through a Parcel.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable

data class NullableIdArgs(val id: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NullableIdArgs> {
            // No !! is applied, so a null written by writeString comes back as null instead of
            // throwing.
            override fun createFromParcel(parcel: Parcel) = NullableIdArgs(
                parcel.readString()
            )

            override fun newArray(size: Int): Array<NullableIdArgs?> = arrayOfNulls(size)
        }
    }

}
