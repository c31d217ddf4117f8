/*
 * Carries a controller's name, type, ids, state flags and optional list of sub-resources, and
 * moves it through an Android Parcel. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so the two must change together. Each ControllerResource in the list
 * writes and reads its own part in turn. isAvailable builds on isSetup.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable

data class ControllerBean(
        val name: String = "",
        val type: String = "",
        val unique_id: String = "",
        val key: String? = "",
        val is_configured: Boolean = false,
        val is_installed: Boolean = false,
        val is_running: Boolean = false,
        val sub_resources: List<ControllerResource>? = listOf()
) : Parcelable {
    /**
     * The last argument reads a presence flag first: 0 gives a null list, otherwise a count
     * follows. The loop from size down to 1 reads size resources, and a count of 0 gives an empty
     * list. A null name, type or unique_id makes !! throw.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if(parcel.readInt() != 0) ArrayList<ControllerResource>().apply { val size = parcel.readInt(); for(i in size downTo 1) this.add(ControllerResource(parcel)) } else null
    )

    /**
     * A present but empty list makes this false, while a null list does not block it. For example,
     * installed and configured with a null list gives true, but the same with an empty list gives
     * false.
     */
    fun isAvailable(): Boolean{
        return !(sub_resources != null && sub_resources.isEmpty())
            && isSetup()
    }

    fun isSetup(): Boolean{
        return is_installed && is_configured
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(name)
            writeString(type)
            writeString(unique_id)
            writeString(key)
            writeInt(if(is_configured) 1 else 0) //[like boolean] if true it's 1 else 0
            writeInt(if(is_installed) 1 else 0) //[like boolean] if true it's 1 else 0
            writeInt(if(is_running) 1 else 0) //[like boolean] if true it's 1 else 0
            // The flag, count and items are written in the order the Parcel constructor reads
            // them.
            if(sub_resources == null) writeInt(0) else{ //[like boolean] if is null writes 0 else 1

                writeInt(1)//[like boolean] if true it's 1
                writeInt(sub_resources.size)
                for(sub_resource in sub_resources){

                    sub_resource.writeToParcel(parcel, 0)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ControllerBean> {
        override fun createFromParcel(parcel: Parcel): ControllerBean {
            return ControllerBean(parcel)
        }

        override fun newArray(size: Int): Array<ControllerBean?> {
            return arrayOfNulls(size)
        }
    }
}
