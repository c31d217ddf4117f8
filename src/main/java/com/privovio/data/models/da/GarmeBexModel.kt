/*
 * Holds an item with an id, name, optional permission group and site id, parcelled field by field
 * in declaration order.
 */
package com.privovio.data.models.da

import android.os.Parcel
import android.os.Parcelable

data class GarmeBexModel(
    val id: String, val name: String, val permission_group: String?, val site_id: String
) : Parcelable {

    /**
     * isChecked and locationName are not constructor properties, so they are not parcelled or
     * compared and reset to defaults after createFromParcel.
     */
    var isChecked = false
    var locationName = ""

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GarmeBexModel> {
            override fun createFromParcel(parcel: Parcel): GarmeBexModel {
                return GarmeBexModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<GarmeBexModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(permission_group)
        dest.writeString(site_id)
    }
}
