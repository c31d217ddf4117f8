/*
 * Wraps one optional MapData and parcels it as a presence flag followed by MapData's own layout.
 */
package com.ui.armap.bean.ar

import android.os.Parcel
import android.os.Parcelable

data class MapModel(var map_data: MapData? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (map_data != null) {
            parcel.writeInt(1)
            // Written inline rather than with writeParcelable, so no class name is stored and the
            // reader must call MapData.CREATOR directly.
            map_data!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<MapModel> {
        override fun createFromParcel(parcel: Parcel): MapModel {
            val data = MapModel()
            if (parcel.readInt() != 0) {
                data.map_data = MapData.CREATOR.createFromParcel(parcel)
            }
            return data
        }

        override fun newArray(size: Int): Array<MapModel?> = arrayOfNulls(size)
    }
}
