/*
 * Holds a list of user ids together with filtering and display options, mostly flags with
 * defaults, and flattens all fourteen properties into a Parcel one after another. The Parcel
 * constructor reads them positionally in exactly the declaration order. Adding, removing or
 * reordering a property therefore needs the same edit in writeToParcel and in that constructor.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable
import com.privovio.data.models.user.UserStatus

data class ChooseUserArgs @JvmOverloads constructor(
    val ids: List<String>,
    val type: Int = 1,
    val option: Int = 1,
    val title: String = "",
    val showAll: Boolean = false,
    val excludeStatus: String = UserStatus.DEPROVISIONED.value,
    val showSelected: Boolean = false,
    val isAssign: Boolean = true,
    val excludeIds: List<String> = listOf(),
    val isWithSiteId: Boolean = false,
    val withSitePrivilege: Boolean = false,
    val defaultNaUser: Boolean = false,
    val isWithSiteIdInSearch: Boolean? = null,
    val searchReturn: Boolean = false
) : Parcelable {
    /**
     * Booleans come back from ints, with any nonzero value meaning true; title and excludeStatus
     * use !!, so a null string in either slot throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.createStringArrayList()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) {
            parcel.readInt() != 0
        } else null,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(ids)
        parcel.writeInt(type)
        parcel.writeInt(option)
        parcel.writeString(title)
        parcel.writeInt(if (showAll) 1 else 0)
        parcel.writeString(excludeStatus)
        parcel.writeInt(if (showSelected) 1 else 0)
        parcel.writeInt(if (isAssign) 1 else 0)
        parcel.writeStringList(excludeIds)
        parcel.writeInt(if (isWithSiteId) 1 else 0)
        parcel.writeInt(if (withSitePrivilege) 1 else 0)
        parcel.writeInt(if (defaultNaUser) 1 else 0)
        // For null only the 0 from the next line is written, and that 0 acts as the absence
        // marker; a value writes 1 first, so false becomes 1,0, true becomes 1,1 and null becomes
        // 0.
        if (isWithSiteIdInSearch != null) {
            parcel.writeInt(1)
        }
        parcel.writeInt(if (isWithSiteIdInSearch == true) 1 else 0)
        parcel.writeInt(if (searchReturn) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChooseUserArgs> {
        override fun createFromParcel(parcel: Parcel): ChooseUserArgs {
            return ChooseUserArgs(parcel)
        }

        override fun newArray(size: Int): Array<ChooseUserArgs?> {
            return arrayOfNulls(size)
        }
    }

}
