/*
 * Carries one wall intersection relation: the walls involved and the connectors between them,
 * passed between Android components as a Parcel. Both lists are nullable, so writeToParcel gives
 * each list a presence flag, then its size and elements, and the Parcel constructor reads them
 * back in that exact order, so the two must change together. projectionPairs is a transient field,
 * which Gson skips by default, so only wall_infos comes from or goes to JSON.
 */
package com.ui.armap.bean.ar

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 墙体相交关系对，以及相交关系内的墙体连接件
 */
data class WallMergePair(
    @SerializedName("wall_infos")
    val wallInfos: List<WallMergeItem>?,
    @Transient
    val projectionPairs: List<WallProjectionPairItem>?
) : Parcelable {
    // 每个列表先写存在标记，再写长度和元素
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) List(parcel.readInt()) { WallMergeItem.CREATOR.createFromParcel(parcel) } else null,
        if (parcel.readInt() != 0) List(parcel.readInt()) { WallProjectionPairItem.CREATOR.createFromParcel(parcel) } else null
    )

    /**
     * Example: a null wallInfos and two projection pairs write 0, then 1, 2 and the two items,
     * with nothing written for the missing list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (wallInfos != null) {
            parcel.writeInt(1)
            parcel.writeInt(wallInfos.size)
            for (i in wallInfos) {
                i.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }

        if (projectionPairs != null) {
            parcel.writeInt(1)
            parcel.writeInt(projectionPairs.size)
            for (i in projectionPairs) {
                i.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WallMergePair> {
        override fun createFromParcel(parcel: Parcel): WallMergePair {
            return WallMergePair(parcel)
        }

        override fun newArray(size: Int): Array<WallMergePair?> {
            return arrayOfNulls(size)
        }
    }
}
