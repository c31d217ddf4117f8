/*
 * Collects seven user-search options and writes them into a Parcel: three booleans, two ints, an
 * excluded status and a list of excluded ids. Booleans are written as ints and excludeIds as a
 * string list.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable
import com.privovio.data.models.user.UserStatus

data class SearchUserArgs(
    val isAssign: Boolean = true,
    val type: Int = 1,
    val option: Int = 1,
    val showAll: Boolean = false,
    val excludeStatus: String = UserStatus.DEPROVISIONED.value,
    val excludeIds: List<String> = listOf(),
    val isWithSiteId: Boolean = false
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A boolean is written as 1 for true and 0 for false, and the reader treats any nonzero
        // value as true.
        parcel.writeInt(if (isAssign) 1 else 0)
        parcel.writeInt(type)
        parcel.writeInt(option)
        parcel.writeInt(if (showAll) 1 else 0)
        parcel.writeString(excludeStatus)
        parcel.writeStringList(excludeIds)
        parcel.writeInt(if (isWithSiteId) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchUserArgs> =
            object : Parcelable.Creator<SearchUserArgs> {
                override fun createFromParcel(`in`: Parcel): SearchUserArgs? {
                    // The reads must follow the write order exactly. createStringArrayList
                    // rebuilds excludeIds as an ArrayList, and both !! calls hold because those
                    // fields were written from non-null values.
                    return SearchUserArgs(`in`.readInt() != 0, `in`.readInt(), `in`.readInt(), `in`.readInt() != 0, `in`.readString()!!, `in`.createStringArrayList()!!, `in`.readInt() != 0)
                }

                override fun newArray(size: Int): Array<SearchUserArgs?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
