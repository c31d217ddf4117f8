/*
 * Carries the two doubles of a RenderScript Double2 and converts in both directions so the value
 * can be parceled as x then y.
 */
package com.ui.armap.bean.ar

import android.os.Parcel
import android.os.Parcelable
import android.renderscript.Double2

data class ParcelizeDouble2(val x: Double, val y: Double) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(x)
        parcel.writeDouble(y)
    }

    companion object CREATOR : Parcelable.Creator<ParcelizeDouble2> {
        override fun createFromParcel(parcel: Parcel): ParcelizeDouble2 {
            // Kotlin evaluates arguments left to right, so x is read first, matching the write
            // order.
            return ParcelizeDouble2(parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<ParcelizeDouble2?> = arrayOfNulls(size)
    }

    constructor(data: Double2) : this(data.x, data.y)

    /**
     * Each access builds a new Double2; changing it does not change this object.
     */
    val double: Double2
        get() = Double2(x, y)
}
