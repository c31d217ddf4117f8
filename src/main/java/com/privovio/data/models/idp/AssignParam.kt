/*
 * Carries extra arguments for an assignment between Android components as a Parcelable with a
 * hand-written layout. writeToParcel writes a presence flag and, if set, a count and each id, then
 * name and workerId, then a presence flag and 0/1 value for update. createFromParcel reads the
 * same sequence, so both must change together.
 */
package com.privovio.data.models.idp

import android.os.Parcel
import android.os.Parcelable

/**
 * 分配附加参数
 */
data class AssignParam(
    val ids: java.util.ArrayList<String>?,
    val name: String?,
    val workerId: String?,
    val update: Boolean?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<AssignParam> {
        override fun createFromParcel(parcel: Parcel): AssignParam {
            var mutableList: java.util.ArrayList<String>? = null
            // A leading 0 restores ids as null, kept distinct from an empty list, which is written
            // as 1 then 0.
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                mutableList = ArrayList(size)
                while (size != 0) {
                    val item = parcel.readString()
                    @Suppress("UNCHECKED_CAST")
                    (mutableList as java.util.ArrayList<String?>).add(item)
                    --size
                }
            }
            return AssignParam(
                mutableList,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<AssignParam?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (ids != null) {
            parcel.writeInt(1)
            parcel.writeInt(ids.size)
            for (s in ids) {
                parcel.writeString(s)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
        parcel.writeString(workerId)
        // update is tri-state: null writes 0, true writes 1,1, false writes 1,0.
        if (update != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (update) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }
}
