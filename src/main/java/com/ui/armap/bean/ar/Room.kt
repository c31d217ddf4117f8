/*
 * Holds one room's dimensions, doors, devices, name and id, and copies them through a Parcel.
 * writeToParcel and the Parcel constructor must keep the same field order, and each nullable group
 * is preceded by a 1 or 0 presence flag. The @Transient fields are screen state for selection,
 * dragging, rotation and hit-testing; only isInEditState of these goes into the parcel.
 */
package com.ui.armap.bean.ar

import android.graphics.Region
import android.os.Parcel
import android.os.Parcelable

class Room(
    var dimensions: Dimensions? = null,
    var doors: ArrayList<Door>? = null,
    var devices: ArrayList<Device>? = null,
    var name: String? = null,
    var room_id: String? = null,
    @Transient var isInEditState: Boolean = false
) : Parcelable, SupportSelectItem, SupportTranslateItem {


    /**
     * Reads in exactly the order writeToParcel writes. A null door list arrives as flag 0 and
     * becomes null, while an empty one arrives as 1 then 0 and becomes an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { Dimensions.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let {
            arrayListOf<Door>().apply {
                repeat(parcel.readInt()) {
                    add(Door.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt().takeIf { it != 0 }?.let {
            arrayListOf<Device>().apply {
                repeat(parcel.readInt()) {
                    add(Device.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    /**
     * This and every field below are never written to the parcel, so an unparcelled Room starts
     * with them at their defaults.
     */
    @Transient
    override var isSelected = false

    @Transient
    override var distanceX = 0f

    @Transient
    override var distanceZ = 0f

    @Transient
    var isDownInWallRegion = false

    @Transient
    var isDownInRotateArrowRegion = false

    @Transient
    var roomRotateDegree = 0f

    @Transient
    var roomRotateDegreeFix = 0f

    @Transient
    override var region = Region()

    @Transient
    var roomRotateLeftArrowRegion = Region()

    @Transient
    var roomRotateRightArrowRegion = Region()

    @Transient
    var coordinateIDIndex = mutableMapOf<String, Int>()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Doors and devices are written as flag, count, then each item, so the reader knows how many
     * items to read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        dimensions?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        doors?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        devices?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(name)
        parcel.writeString(room_id)
        // Stored as an int because the constructor reads it back with readInt and compares it to
        // 0.
        parcel.writeInt(if (isInEditState) 1 else 0)
    }

    /**
     * Both Parcel creation paths go through the secondary constructor, so any field added there
     * must also be added to writeToParcel.
     */
    companion object CREATOR : Parcelable.Creator<Room> {
        override fun createFromParcel(parcel: Parcel): Room {
            return Room(parcel)
        }

        override fun newArray(size: Int): Array<Room?> {
            return arrayOfNulls(size)
        }
    }

}
