/*
 * Holds one door or window placed on a wall: its location, the ids of the two wall endpoints it
 * lies between, its ratio along that wall, and its size. Gson fills it from JSON, where the id may
 * come as "id" or "door_id". It is passed between Android components as a Parcelable.
 * writeToParcel and createFromParcel must handle the fields in the same order, and each nullable
 * number is preceded by a 1/0 presence flag.
 */
package com.ui.armap.bean.ar

import android.graphics.Region
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 门窗
 */
data class Door(override var location: DoubleArray? = null,
                @SerializedName(value = "id", alternate = ["door_id"]) override var id: String? = null,
                override var name: String? = null, override var bind_id: String? = null,
                override var lay_wall_start_id: String? = null, override var lay_wall_end_id: String? = null,
                override var point_ratio: Double? = null, //点位在墙的比例
                override var create_time: Long? = null, override var modify_time: Long? = null, var width: Double? = null,//宽度
                var type: Int = 0,
                var height: Double = 2.2,//高度
) : SupportBindItem(), Parcelable,
    SupportSelectItem, SupportCustomMarkChangedItem {

    /**
     * The three UI-state fields are transient, so Gson skips them, and they are never written to
     * the parcel; a copy from createFromParcel starts unselected, unchanged and with an empty
     * Region.
     */
    @Transient
    override var isSelected: Boolean = false //是否选中

    @Transient
    override var isChange: Boolean = false

    @Transient
    override var region: Region = Region()

    override fun initLocation() {
        // Any location with fewer than three values, such as a two-value array, is replaced by the
        // origin (0,0,0) and its old values are lost; longer arrays are kept as they are.
        if (location == null || location!!.size < 3) {
            location = doubleArrayOf(0.0, 0.0, 0.0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel.writeDoubleArray also accepts null, and createDoubleArray on the reading side
        // turns it back into null.
        parcel.writeDoubleArray(location)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(bind_id)
        parcel.writeString(lay_wall_start_id)
        parcel.writeString(lay_wall_end_id)
        // Presence flag first, value second: a null point_ratio writes only 0, so the reader reads
        // 0, leaves the field null, and treats the next int as create_time's flag.
        if (point_ratio != null) {
            parcel.writeInt(1)
            parcel.writeDouble(point_ratio!!)
        } else {
            parcel.writeInt(0)
        }
        if (create_time != null) {
            parcel.writeInt(1)
            parcel.writeLong(create_time!!)
        } else {
            parcel.writeInt(0)
        }
        if (modify_time != null) {
            parcel.writeInt(1)
            parcel.writeLong(modify_time!!)
        } else {
            parcel.writeInt(0)
        }
        if (width != null) {
            parcel.writeInt(1)
            parcel.writeDouble(width!!)
        } else {
            parcel.writeInt(0)
        }
        // type and height are non-null, so they are written without a flag and must stay last to
        // match the reader.
        parcel.writeInt(type)
        parcel.writeDouble(height)
    }

    companion object CREATOR : Parcelable.Creator<Door> {
        override fun createFromParcel(parcel: Parcel): Door {
            // Starts from the defaults, so every nullable field whose flag reads 0 stays null.
            val data = Door()
            data.location = parcel.createDoubleArray()
            data.id = parcel.readString()
            data.name = parcel.readString()
            data.bind_id = parcel.readString()
            data.lay_wall_start_id = parcel.readString()
            data.lay_wall_end_id = parcel.readString()
            if (parcel.readInt() != 0) {
                data.point_ratio = parcel.readDouble()
            }
            if (parcel.readInt() != 0) {
                data.create_time = parcel.readLong()
            }
            if (parcel.readInt() != 0) {
                data.modify_time = parcel.readLong()
            }
            if (parcel.readInt() != 0) {
                data.width = parcel.readDouble()
            }
            data.type = parcel.readInt()
            data.height = parcel.readDouble()
            return data
        }

        override fun newArray(size: Int): Array<Door?> = arrayOfNulls(size)
    }
}
