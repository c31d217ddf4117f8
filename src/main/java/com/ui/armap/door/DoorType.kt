/*
 * Enumerates four door kinds, with the constant names in lowercase as declared.
 */
package com.ui.armap.door

enum class DoorType {
    single_door,
    double_door,
    sliding_door,
    fire_door
}
