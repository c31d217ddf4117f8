/*
 * Describes a room footprint as an ordered list of corners plus a vertical extent from y_start to
 * y_end. Centroid, area, corner id index and wall list are derived from the corners and cached in
 * transient fields. Callers run buildSingleWallList to fill the walls and resetPolygon after
 * editing corners so the caches are rebuilt on the next read. Parceling writes a corner-presence
 * flag, the count, each corner's own parcel data, then both heights.
 */
package com.ui.armap.bean.ar

import android.os.Parcel
import android.os.Parcelable
import android.renderscript.Double2
import com.ui.armap.geometry.GeometryUtils2

data class Dimensions(
    var corners: ArrayList<Corner>? = null,
    var y_start: Double = 0.0,
    var y_end: Double = 2.8,
) : Parcelable {
    /**
     * Computed once from the corners on the first read; setting it to null forces a recomputation,
     * and it stays null while corners is null.
     */
    @Transient
    var centerOfGravity: Double2? = null
        get() {
            if (field == null) {
                field = corners?.let { GeometryUtils2.polygonCentroid(it) }
            }
            return field
        }

    /**
     * Maps each corner id to its position, e.g. corners A, B, C give {A=0, B=1, C=2}; a null
     * corner id throws, and with duplicate ids the later index wins.
     */
    @Transient
    var cornerIDIndex: MutableMap<String, Int>? = null
        get() {
            if (field == null) {
                field = LinkedHashMap()
                corners?.forEachIndexed { i, it ->
                    field!![it.id!!] = i
                }
            }
            return field
        }

    @Transient
    var polygonArea: Double? = null
        get() {
            if (field == null) {
                field = corners?.let { GeometryUtils2.getArea(it) }
            }
            return field
        }

    @Transient
    var singleWallList: MutableList<SingleWall> = mutableListOf()

    /**
     * Pairs each corner with the next and wraps the last one back to index 0, so four corners give
     * walls 0–1, 1–2, 2–3 and 3–0. It runs only while the list is empty.
     */
    fun buildSingleWallList() {
        if (singleWallList.isEmpty()) {
            val cornerCount: Int = corners?.size ?: 0
            corners?.forEachIndexed { index, corner ->
                singleWallList.add(
                    SingleWall(
                        startCorner = corner,
                        endCorner = corners!!.get((index + 1) % cornerCount)
                    )
                )
            }
        }
    }

    /**
     * Centroid and area are always cleared. The id index and wall list are dropped only when
     * isCornerSizeChange is true, and the walls come back only on the next buildSingleWallList
     * call.
     */
    fun resetPolygon(isCornerSizeChange: Boolean) {
        if (isCornerSizeChange) {
            this.cornerIDIndex = null
            this.singleWallList.clear()
        }
        this.centerOfGravity = null
        this.polygonArea = null
    }


    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        corners?.let { it ->
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { child ->
                child.writeToParcel(dest, 0)
            }
        } ?: dest.writeInt(0)
        dest.writeDouble(y_start)
        dest.writeDouble(y_end)
    }

    companion object CREATOR : Parcelable.Creator<Dimensions> {
        override fun createFromParcel(parcel: Parcel): Dimensions {

            return Dimensions(
                corners = if (parcel.readInt() != 0) {
                    val size: Int = parcel.readInt()
                    val list = ArrayList<Corner>(size)
                    for (i in 0 until size) {
                        // Each corner is read through its parcelize creator from the same parcel
                        // cursor, so Corner's read format must match its writeToParcel.
                        list.add(kotlinx.parcelize.parcelableCreator<Corner>().createFromParcel(parcel))
                    }
                    list
                } else null,

                y_start = parcel.readDouble(),
                y_end = parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<Dimensions?> {
            return arrayOfNulls(size)
        }
    }
}
