/*
 * A wall from one Corner to another that can be selected. Only the two corners go into the parcel,
 * so region and isSelected are reset after unparcelling. Because they sit outside the data-class
 * constructor, they do not take part in equals or hashCode.
 */
package com.ui.armap.bean.ar

import android.graphics.Region
import android.os.Parcel
import android.os.Parcelable

data class SingleWall(val startCorner: Corner, val endCorner: Corner) : Parcelable,
    SupportSelectItem {
    /**
     * Start is read before end, the same order writeToParcel uses.
     */
    constructor(parcel: Parcel) : this(
        kotlinx.parcelize.parcelableCreator<Corner>().createFromParcel(parcel),
        kotlinx.parcelize.parcelableCreator<Corner>().createFromParcel(parcel)
    ) {
    }

    @Transient
    override var region = Region()

    @Transient
    override var isSelected = false

    override fun toString(): String {
        return "SingleWall(startCorner=$startCorner, endCorner=$endCorner, region=$region, isSelected=$isSelected)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        startCorner.writeToParcel(parcel, 0)
        endCorner.writeToParcel(parcel, 0)
    }

    companion object CREATOR : Parcelable.Creator<SingleWall> {
        override fun createFromParcel(parcel: Parcel): SingleWall {
            return SingleWall(parcel)
        }

        override fun newArray(size: Int): Array<SingleWall?> {
            return arrayOfNulls(size)
        }
    }
}
