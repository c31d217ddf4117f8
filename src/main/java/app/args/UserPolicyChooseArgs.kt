/*
 * Passes a user id, a current-site flag and a list of permission groups between Android components
 * as a Parcelable. CREATOR must read the fields in the order writeToParcel writes them, because
 * the parcel holds no field names.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable

import com.privovio.data.models.permission.PermissionGroup

data class UserPolicyChooseArgs(val userId:String, val currentSite:Boolean,val permissionGroups:List<PermissionGroup>):Parcelable{
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        // Booleans travel as ints, 1 for true and 0 for false. On reading, any nonzero value
        // counts as true.
        parcel.writeInt(if(currentSite) 1 else 0)
        // The count goes ahead of the elements so that createFromParcel knows how many
        // PermissionGroup records follow.
        parcel.writeInt(permissionGroups.size)
        for (p in permissionGroups){
            p.writeToParcel(parcel,0)
        }
    }
    companion object{
        @JvmField
         val CREATOR = object :  Parcelable.Creator<UserPolicyChooseArgs> {
            override fun createFromParcel(source: Parcel): UserPolicyChooseArgs {
                // If the parcel holds a null string here, the !! throws a NullPointerException.
                val userId= source.readString()!!
                val current= source.readInt()!=0
                val size= source.readInt()
                val p= ArrayList<PermissionGroup>(size)
                var i=size
                while (i!=0){
                    p.add(PermissionGroup.CREATOR.createFromParcel(source))
                    i--
                }
                return UserPolicyChooseArgs(userId,current,p)
            }

            override fun newArray(size: Int): Array<UserPolicyChooseArgs?> = arrayOfNulls(size);

        }
    }
}
