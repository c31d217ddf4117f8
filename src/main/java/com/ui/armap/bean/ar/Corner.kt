/*
 * Parcelable map corner whose position lives in a coordinate array, with x at index 0 and z at
 * index 1, mirrored by cached nullable x and z properties. Only coordinate and id are constructor
 * properties and so are parceled; the @Transient fields hold selection state, drag offsets, the
 * hit-test region and the drawing path.
 */
package com.ui.armap.bean.ar

import android.graphics.Path
import android.graphics.Region
import android.os.Parcelable
import android.renderscript.Double2
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Corner(
    private var coordinate: DoubleArray? = null,
    // id 字段，唯一标识 多面墙的宽度调整点
    var id: String? = null
) : Parcelable, SupportSelectItem, SupportTranslateItem {

    @Transient
    override var isSelected: Boolean = false

    @Transient
    override var distanceX: Float = 0f

    @Transient
    override var distanceZ: Float = 0f

    @Transient
    var tempX: Double? = null

    @Transient
    var tempZ: Double? = null

    // 标志位，是否选择了，多面墙的单一面地图
    @Transient
    var isSingleWallSelected: Boolean = false

    /**
     * Replaces a null or too-short array with {0.0, 0.0} so indexes 0 and 1 are valid; a longer
     * array is kept as it is.
     */
    private fun initCoordinate() {
        if (coordinate == null || coordinate!!.size < 2) {
            coordinate = doubleArrayOf(0.0, 0.0)
        }
    }

    fun leakCoordinateValue(): Boolean {
        return x == null || z == null
    }

    /**
     * The first read copies coordinate[0], which is 0.0 if the array was null or short; the setter
     * writes through to both the array and the cache, and a null value throws at !!.
     */
    @Transient
    var x: Double? = null
        get() {
            if (field == null) {
                initCoordinate()
                field = coordinate!![0]
            }
            return field
        }
        set(value) {
            initCoordinate()
            coordinate!![0] = value!!
            field = value
        }

    /**
     * Same scheme as x, backed by coordinate[1].
     */
    @Transient
    var z: Double? = null
        get() {
            if (field == null) {
                initCoordinate()
                field = coordinate!![1]
            }
            return field
        }
        set(value) {
            initCoordinate()
            coordinate!![1] = value!!
            field = value
        }

    @Transient
    override var region: Region = Region()

    @Transient
    var path: Path = Path()

    /**
     * Double2's y carries z here; setCoordinate(Double2) applies the reverse mapping.
     */
    fun getPosition(): Double2 {
        return Double2(x ?: 0.0, z ?: 0.0)
    }

    fun setCoordinate(data: Double2) {
        this.x = data.x
        this.z = data.y
    }

    override fun toString(): String {
        return "Corner(coordinate=${coordinate?.contentToString()}, id=$id, region=$region, isSelected=$isSelected, " +
                "distanceX=$distanceX, distanceZ=$distanceZ, tempX=$tempX, tempZ=$tempZ, " +
                "isSingleWallSelected=$isSingleWallSelected, x=$x, z=$z, path=$path)"
    }

    /**
     * Copies values through the setters, so the two corners never share one array.
     */
    fun setCoordinate(data: com.ui.armap.bean.ar.Corner) {
        this.x = data.x
        this.z = data.z
    }
}
