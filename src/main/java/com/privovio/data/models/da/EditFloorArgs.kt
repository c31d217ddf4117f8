/*
 * Bundles a site id, its floor list and an edit-disabled flag as Parcelable arguments. The parcel
 * is written and read by hand, so writeToParcel and createFromParcel must keep the same field
 * order: id, floor count, each floor, then the flag.
 */
package com.privovio.data.models.da

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class EditFloorArgs(val site_id: String?, val floors: List<AddFloor>, val disableEdit: Boolean = false): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(site_id)
        // The count written first tells createFromParcel how many floors to read back; zero gives
        // an empty list.
        parcel.writeInt(floors.size)
        floors.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(if (disableEdit) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EditFloorArgs> {
            override fun createFromParcel(parcel: Parcel): EditFloorArgs {
                val siteId = parcel.readString()
                var i = parcel.readInt()
                val list = ArrayList<AddFloor>(i)
                while (i != 0) {
                    list.add(parcelableCreator<AddFloor>().createFromParcel(parcel) as AddFloor)
                    i -= 1
                }
                // Any nonzero int reads as true, matching the 1 or 0 written for disableEdit.
                val disable = parcel.readInt() != 0
                return EditFloorArgs(siteId, list, disable)
            }

            override fun newArray(size: Int): Array<EditFloorArgs?> {
                return arrayOfNulls(size)
            }

        }
    }

}
