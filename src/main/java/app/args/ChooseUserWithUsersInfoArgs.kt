/*
 * Carries a list of staff entries, an optional lead and an optional department through a Parcel.
 * The list is written as a count followed by each entry. Each optional is written as a 1/0 marker
 * followed by its fields only when present. The Parcel constructor reads in the same order: list,
 * then lead, then department.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable
import com.privovio.data.models.user.Department
import com.privovio.data.models.user.StaffInfo
import kotlinx.parcelize.parcelableCreator

data class ChooseUserWithUsersInfoArgs(
    val staffs: List<StaffInfo> = listOf(),
    val lead: StaffInfo? = null,
    val department: Department? = null
) : Parcelable {
    /**
     * For example, an empty staff list with a lead and no department is stored as 0, 1, the lead's
     * fields, then 0.
     */
    constructor(parcel: Parcel) : this(
        mutableListOf<StaffInfo>().apply {
            repeat(parcel.readInt()) {
                add(StaffInfo.CREATOR.createFromParcel(parcel) as StaffInfo)
            }
        },
        if (parcel.readInt() != 0) {
            StaffInfo.CREATOR.createFromParcel(parcel) as StaffInfo
        } else null,
        if (parcel.readInt() != 0) {
            // The Department creator is obtained through parcelize's parcelableCreator rather than
            // an explicit CREATOR, but it still reads from the same shared Parcel position.
            parcelableCreator<Department>().createFromParcel(parcel)
        } else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(staffs.size)
        staffs.forEach {
            it.writeToParcel(parcel, 0)
        }
        // lead and department are vals, so the null check smart-casts them directly without a
        // local copy.
        if (lead != null) {
            parcel.writeInt(1)
            lead.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (department != null) {
            parcel.writeInt(1)
            department.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChooseUserWithUsersInfoArgs> {
        override fun createFromParcel(parcel: Parcel): ChooseUserWithUsersInfoArgs {
            return ChooseUserWithUsersInfoArgs(parcel)
        }

        override fun newArray(size: Int): Array<ChooseUserWithUsersInfoArgs?> {
            return arrayOfNulls(size)
        }
    }

}
