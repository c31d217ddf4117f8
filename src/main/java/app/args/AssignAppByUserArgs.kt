/*
 * Carries an unassigned user and a list of assigned application ids through a Parcel. The user's
 * fields are written inline, followed by the string list. The Parcel constructor reads them in the
 * same order, so a change to either method needs the same change in the other.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable
import com.privovio.data.models.idp.UnassignedUser

data class AssignAppByUserArgs(
    val userInfo: UnassignedUser,
    val assignedApplications: List<String>,
) : Parcelable {
    /**
     * createStringArrayList is followed by !!, so a null list slot throws here; an empty list
     * comes back empty.
     */
    constructor(parcel: Parcel) : this(
        UnassignedUser.CREATOR.createFromParcel(parcel) as UnassignedUser,
        parcel.createStringArrayList()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        userInfo.writeToParcel(parcel, 0)
        parcel.writeStringList(assignedApplications)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AssignAppByUserArgs> {
        override fun createFromParcel(parcel: Parcel): AssignAppByUserArgs {
            return AssignAppByUserArgs(parcel)
        }

        override fun newArray(size: Int): Array<AssignAppByUserArgs?> {
            return arrayOfNulls(size)
        }
    }
}
