/*
 * Holds one wall connector: a source point, its projection onto a target line, whether that
 * projection lies on the current line, and their separation. The secondary constructor wraps
 * Double2 values, and the Parcel round trip uses a fixed field order.
 */
package com.ui.armap.bean.ar

import android.os.Parcel
import android.os.Parcelable
import android.renderscript.Double2
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * 墙体连接件
 */
data class WallProjectionPairItem(
    val point: ParcelizeDouble2,// 原坐标
    var projectionPoint: ParcelizeDouble2,// 目标线上的投影交点
    val projectionOnCurrentLine: Boolean
) : Parcelable {

    constructor(point: Double2, projectionPoint: Double2, onCurrentLine: Boolean) : this(
        ParcelizeDouble2(point),
        ParcelizeDouble2(projectionPoint),
        onCurrentLine
    )

    constructor(parcel: Parcel) : this(
        ParcelizeDouble2.CREATOR.createFromParcel(parcel),
        ParcelizeDouble2.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0
    )

    /**
     * Euclidean distance fixed at construction, e.g. (0,0) to (3,4) gives 5; reassigning
     * projectionPoint leaves it unchanged, and it is neither parceled nor part of equals.
     */
    val distance = sqrt(
        (projectionPoint.x - point.x).pow(2) + (projectionPoint.y - point.y).pow(
            2
        )
    )

    /**
     * Must match the Parcel constructor's read order; the flag is stored as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        point.writeToParcel(parcel, 0)
        projectionPoint.writeToParcel(parcel, 0)
        parcel.writeInt(if (projectionOnCurrentLine) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WallProjectionPairItem> {
        override fun createFromParcel(parcel: Parcel): WallProjectionPairItem {
            return WallProjectionPairItem(parcel)
        }

        override fun newArray(size: Int): Array<WallProjectionPairItem?> {
            return arrayOfNulls(size)
        }
    }
}
