/*
 * Base for items placed on a wall, such as bound points with ids, a ratio along the wall and
 * timestamps. Subclasses supply location and initLocation. x, y and z are cached views of location
 * indices 0, 1 and 2, so initLocation must leave location non-null with at least three entries
 * before any coordinate is touched.
 */
package com.ui.armap.bean.ar

abstract class SupportBindItem {
    abstract var id: String?
    abstract var name: String?
    abstract var bind_id: String?
    abstract var point_ratio: Double?
    abstract var lay_wall_start_id: String?
    abstract var lay_wall_end_id: String?
    abstract var create_time: Long?
    abstract var modify_time: Long?
    protected abstract var location: DoubleArray?

    abstract fun initLocation()

    // Coordinates are read lazily from the location array and written back to it
    @Transient
    var x: Double? = null
        get() {
            // Only the first read consults the array. If location is later changed directly, x
            // keeps returning the cached value.
            if (field == null) {
                initLocation()
                field = location!![0]
            }
            return field
        }
        set(value) {
            // Writes through to the array and the cache together. A null value throws, because of
            // the !! on it.
            initLocation()
            location!![0] = value!!
            field = value
        }

    @Transient
    var y: Double? = null
        get() {
            if (field == null) {
                initLocation()
                field = location!![1]
            }
            return field
        }
        set(value) {
            initLocation()
            location!![1] = value!!
            field = value
        }

    @Transient
    var z: Double? = null
        get() {
            if (field == null) {
                initLocation()
                field = location!![2]
            }
            return field
        }
        set(value) {
            initLocation()
            location!![2] = value!!
            field = value
        }


}
