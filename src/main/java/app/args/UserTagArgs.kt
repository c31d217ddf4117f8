/*
 * Parcels a user id with its list of UserTags. The id goes first, then the tag count, then each
 * tag in list order, and CREATOR reads them back in exactly that order.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable

import com.privovio.data.models.user.UserTags

data class UserTagArgs(val userId:String,val tags:List<UserTags>): Parcelable{
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeInt(tags.size)
        tags.forEach { it.writeToParcel(parcel,0) }
    }
    companion object{
        @JvmField
        val CREATOR = object :  Parcelable.Creator<UserTagArgs> {
            override fun createFromParcel(source: Parcel): UserTagArgs {
                val userId=source.readString()
                // tsize counts down the tags still to read. With a count of 0 the loop is skipped
                // and the list stays empty.
                var tsize=source.readInt()
                val tags= ArrayList<UserTags>(tsize)
                while (tsize!=0){
                    tags.add(UserTags.CREATOR.createFromParcel(source))
                    tsize--
                }
                return UserTagArgs(userId,tags)
            }

            override fun newArray(size: Int): Array<UserTagArgs?> = arrayOfNulls(size);
        }
    }
}
