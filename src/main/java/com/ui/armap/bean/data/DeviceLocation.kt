package com.ui.armap.bean.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 设备位置数据模型类，实现Parcelable接口以支持序列化
 * @property extraType 额外类型
 * @property fullName 完整名称
 * @property level 层级
 * @property locationType 位置类型
 * @property name 名称
 * @property timezone 时区
 * @property uniqueId 唯一ID
 * @property upId 上级ID
 * @property workTime 工作时间
 * @property workTimeId 工作时间ID
 */

data class DeviceLocation(
    @SerializedName("extra_type")
    val extraType: String = "",
    @SerializedName("full_name")
    val fullName: String = "",
    @SerializedName("level")
    val level: Int = 0,
    @SerializedName("location_type")
    val locationType: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("timezone")
    val timezone: String = "",
    @SerializedName("unique_id")
    val uniqueId: String = "",
    @SerializedName("up_id")
    val upId: String = "",
    @SerializedName("work_time")
    val workTime: String = "",
    @SerializedName("work_time_id")
    val workTimeId: String = ""
) : Parcelable {
    /**
     * 描述内容，返回0表示无文件描述
     * @return Int
     */
    override fun describeContents(): Int {
        // Zero means the object holds no file descriptors.
        return 0
    }

    /**
     * 将对象写入Parcel
     * @param dest Parcel对象
     * @param flags int
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel exactly, since Parcel
        // stores values by position, not by name.
        dest.writeString(extraType)
        dest.writeString(fullName)
        dest.writeInt(level)
        dest.writeString(locationType)
        dest.writeString(name)
        dest.writeString(timezone)
        dest.writeString(uniqueId)
        dest.writeString(upId)
        dest.writeString(workTime)
        dest.writeString(workTimeId)
    }

    /**
     * The companion object is named CREATOR because the Android framework looks up a static field
     * of that name to recreate the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<DeviceLocation> {
        /**
         * 从Parcel中创建对象
         * @param parcel Parcel对象
         * @return DeviceLocation
         */
        override fun createFromParcel(parcel: Parcel): DeviceLocation {
            // Every string except level is read with !! because writeToParcel always writes these
            // non-null fields, so a null here means the stream is out of step.
            return DeviceLocation(
                extraType = parcel.readString()!!,
                fullName = parcel.readString()!!,
                level = parcel.readInt(),
                locationType = parcel.readString()!!,
                name = parcel.readString()!!,
                timezone = parcel.readString()!!,
                uniqueId = parcel.readString()!!,
                upId = parcel.readString()!!,
                workTime = parcel.readString()!!,
                workTimeId = parcel.readString()!!
            )
        }

        /**
         * 创建指定大小的数组
         * @param size 数组大小
         * @return Array<DeviceLocation?>
         */
        override fun newArray(size: Int): Array<DeviceLocation?> {
            return arrayOfNulls(size)
        }
    }
}
