/*
 * Carries one non-null id string between Android components by writing it to a Parcel and
 * rebuilding it through CREATOR.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable

data class IdArgs(val id: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdArgs> =
            object : Parcelable.Creator<IdArgs> {
                override fun createFromParcel(`in`: Parcel): IdArgs? {
                    // The !! throws if the parcel holds a null string, so the id read back is
                    // never null.
                    return IdArgs(`in`.readString()!!)
                }

                override fun newArray(size: Int): Array<IdArgs?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
