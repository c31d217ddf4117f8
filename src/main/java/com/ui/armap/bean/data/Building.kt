/*
 * Holds one building record that Gson maps from JSON through the SerializedName keys, together
 * with its floor list and a selection flag, and passes it between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel carry only the seven constructor strings,
 * in the same order. As a result, floors, timeZone and isChecked return to their defaults after a
 * parcel round trip.
 */
package com.ui.armap.bean.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Building(
    @SerializedName("unique_id")
    val uniqueId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("extra_type")
    val extraType: String,
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("location_type")
    val locationType: String,
    @SerializedName("timezone")
    val timezone: String,
    @SerializedName("up_id")
    val upId: String
) : Parcelable {

    // 二级楼层数据集合
    @SerializedName("floors")
    var floors: List<Floor> = emptyList()

    // 楼栋时区
    var timeZone: String? = null

    // 被选中的状态
    var isChecked: Boolean = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 按照类的写入顺序，依次将属性写入
        parcel.apply {
            writeString(uniqueId)
            writeString(name)
            writeString(extraType)
            writeString(fullName)
            writeString(locationType)
            writeString(timezone)
            writeString(upId)
        }
    }

    class Creator : Parcelable.Creator<Building> {
        override fun createFromParcel(`in`: Parcel): Building {
            // 按照类的读取顺序，依次从Parcel中读取属性
            return with(`in`) {
                // The seven reads must follow writeToParcel's order exactly or the fields shift.
                // Each !! throws NullPointerException if a null string is read.
                Building(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<Building?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Building> = Creator()
    }

}
