/*
 * Maps a door type string to its display-name string resource and to its icon drawables at two
 * sizes, 128dp and 26dp. Each mapping is a separate `when` over the same four keys, so adding a
 * door type means adding a branch to all three functions. Any other key, including null, falls
 * back to the single-door resources, so callers always get a resource ID.
 */
package com.privovio.basebusiness.helpers

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.privovio.basebusiness.R

class DoorResources {
    companion object {
        init {
            // Creates the shared instance when the class is loaded
            Holder.holder
        }

        @StringRes
        fun getDoorName(doorName: String?): Int {
            return when (doorName) {
                "single_door" -> {
                    R.string.uum_single_door
                }
                "double_door" -> {
                    R.string.uum_double_door
                }
                "sliding_door" -> {
                    R.string.uum_sliding_door
                }
                "fire_door" -> {
                    R.string.uum_fire_door
                }
                else -> {
                    R.string.uum_single_door
                }
            }
        }

        @JvmStatic
        @DrawableRes
        fun getDoorIcon128(doorName: String?): Int {
            return when (doorName) {
                "single_door" -> {
                    R.drawable.ic_single_door_128dp
                }
                "double_door" -> {
                    R.drawable.ic_double_door_128dp
                }
                "sliding_door" -> {
                    R.drawable.ic_sliding_door_128dp
                }
                "fire_door" -> {
                    R.drawable.ic_firedoor_128dp
                }
                else -> {
                    R.drawable.ic_single_door_128dp
                }
            }
        }

        @JvmStatic
        @DrawableRes
        fun getDoorIcon26(doorName: String?): Int {
            return when (doorName) {
                "single_door" -> {
                    R.drawable.ic_single_door_26dp
                }
                "double_door" -> {
                    R.drawable.ic_double_door_26dp
                }
                "sliding_door" -> {
                    R.drawable.ic_sliding_door_26dp
                }
                "fire_door" -> {
                    R.drawable.ic_firedoor_26dp
                }
                else -> {
                    R.drawable.ic_single_door_26dp
                }
            }
        }
    }

    /**
     * The JVM initializes this object on first access, which the companion's init block makes, so
     * one DoorResources instance is created when the companion loads.
     */
    private object Holder {
        val holder = DoorResources()
    }
}
