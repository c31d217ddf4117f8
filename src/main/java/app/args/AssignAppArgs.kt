/*
 * Carries an unassigned user, an application id and a password-hiding flag through a Parcel. The
 * user's own fields are written inline first, then the id string, then the flag as 1 or 0. The
 * Parcel constructor reads them positionally in that same order.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable
import com.privovio.data.models.idp.UnassignedUser

data class AssignAppArgs(
    val userInfo: UnassignedUser,
    val appId: String,
    val hidePwd: Boolean = false
) : Parcelable {
    /**
     * appId is asserted with !!, so a null string in that slot throws here instead of building the
     * object.
     */
    constructor(parcel: Parcel) : this(
        UnassignedUser.CREATOR.createFromParcel(parcel) as UnassignedUser,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        userInfo.writeToParcel(parcel, 0)
        parcel.writeString(appId)
        parcel.writeInt(if (hidePwd) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AssignAppArgs> {
        override fun createFromParcel(parcel: Parcel): AssignAppArgs {
            return AssignAppArgs(parcel)
        }

        override fun newArray(size: Int): Array<AssignAppArgs?> {
            return arrayOfNulls(size)
        }
    }
}
