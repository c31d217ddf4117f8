/*
 * Holds the data of one placed device: position, ids, binding, wall placement and timestamps, plus
 * transient UI state for selection hit-testing, drag offsets and a change flag. The @Transient
 * fields are left out of Gson serialization by default and are not written to the Parcel, so a
 * device rebuilt from either starts unselected and unchanged. writeToParcel and createFromParcel
 * share one field order, and each nullable number goes as a presence flag followed by its value.
 */
package com.ui.armap.bean.ar

import android.graphics.Region
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Ar场景中地图上的一个点
 */
class Device(
    location: DoubleArray? = null,
    id: String? = null,
    name: String? = null,
    bind_id: String? = null,
    override var lay_wall_start_id: String? = null,
    override var lay_wall_end_id: String? = null,
    override var point_ratio: Double? = null,
    override var create_time: Long? = null,
    override var modify_time: Long? = null,
    var device_type: String? = null,
    var side: Int? = null

) : SupportBindItem(), Parcelable, SupportSelectItem, SupportTranslateItem,
    SupportCustomMarkChangedItem {


    @Transient
    override var isChange: Boolean = false

    @Transient
    override var region: Region = Region()

    @Transient
    override var isSelected: Boolean = false

    @Transient
    override var distanceX = 0f

    @Transient
    override var distanceZ = 0f

    override var location: DoubleArray? = location


    /**
     * Keeps any location with at least three components and otherwise sets a default of x 0, y
     * 1.6, z 0; for example a null location or [1.0, 2.0] is replaced.
     */
    override fun initLocation() {
        location?.let {
            if (it.size >= 3) {
                return
            }
        }
        this.location = doubleArrayOf(0.0, 1.6, 0.0)
    }

    /**
     * Gson fills this from either an "id" or a "device_id" key and writes it back as "id".
     */
    @SerializedName(value = "id", alternate = ["device_id"])
    override var id: String? = id

    override var name: String? = name

    override var bind_id: String? = bind_id

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel exactly; each nullable number writes 1 and then
     * its value, or just 0 when it is null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDoubleArray(location)
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(bind_id)
        dest.writeString(lay_wall_start_id)
        dest.writeString(lay_wall_end_id)
        point_ratio?.let {
            dest.writeInt(1)
            dest.writeDouble(it)
        } ?: dest.writeInt(0)
        create_time?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)

        modify_time?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)

        dest.writeString(device_type)
        side?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

    }

    companion object CREATOR : Parcelable.Creator<Device> {
        override fun createFromParcel(parcel: Parcel): Device {
            // Named arguments are evaluated in the order listed, which keeps the reads in step
            // with writeToParcel; each flag int is read before its value.
            return Device(
                location = parcel.createDoubleArray(),
                id = parcel.readString(),
                name = parcel.readString(),
                bind_id = parcel.readString(),
                lay_wall_start_id = parcel.readString(),
                lay_wall_end_id = parcel.readString(),
                point_ratio = if (parcel.readInt() != 0) parcel.readDouble() else null,
                create_time = if (parcel.readInt() != 0) parcel.readLong() else null,
                modify_time = if (parcel.readInt() != 0) parcel.readLong() else null,
                device_type = parcel.readString(),
                side = if (parcel.readInt() != 0) parcel.readInt() else null,

                )
        }

        override fun newArray(size: Int): Array<Device?> {
            return arrayOfNulls(size)
        }
    }
}
