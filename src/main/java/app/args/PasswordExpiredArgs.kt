/*
 * Passes an id, a token, an old string, an optional Policy and a status through a Parcel. A
 * presence flag guards the Policy.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable
import com.privovio.data.models.account.Policy

data class PasswordExpiredArgs(val id: String?,
                               val token: String?,
                               val old: String,
                               val policy: Policy?,
                               val status: String?): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(token)
        dest.writeString(old)
        // The 1 or 0 flag comes before the Policy so the reader knows whether Policy data follows.
        // A null policy writes only the 0.
        if (policy != null) {
            dest.writeInt(1)
            policy.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(status)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PasswordExpiredArgs> {
            // Reads id, then token, then old, then the flag, then any Policy, then status. The old
            // value is required, and !! throws if it was null.
            override fun createFromParcel(parcel: Parcel) = PasswordExpiredArgs(parcel.readString(), parcel.readString(),
                    parcel.readString()!!, if (parcel.readInt() == 0) null else Policy.CREATOR.createFromParcel(parcel), parcel.readString())

            override fun newArray(size: Int): Array<PasswordExpiredArgs?> = arrayOfNulls(size)
        }
    }
}
