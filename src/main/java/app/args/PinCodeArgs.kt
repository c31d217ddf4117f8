/*
 * Carries a user id, a pin code value and a pin code limit through a Parcel, in that fixed order.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable

data class PinCodeArgs(val userId: String, val pinCodeValue: String, val pinCodeLimit: Int) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(pinCodeValue)
        parcel.writeInt(pinCodeLimit)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PinCodeArgs> =
                object : Parcelable.Creator<PinCodeArgs> {
                    override fun createFromParcel(`in`: Parcel): PinCodeArgs? {
                        // Both strings must be non-null, because !! throws otherwise. The limit is
                        // read last because it was written last.
                        return PinCodeArgs(`in`.readString()!!, `in`.readString()!!, `in`.readInt())
                    }

                    override fun newArray(size: Int): Array<PinCodeArgs?> {
                        return arrayOfNulls(size)
                    }
                }
    }
}
