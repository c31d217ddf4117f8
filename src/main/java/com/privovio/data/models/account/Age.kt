/*
 * Holds expiry-related limits and an expiry time in seconds, read by Gson and made Parcelable by
 * hand. writeToParcel and Creator.createFromParcel must handle the fields in the same order.
 */
package com.privovio.data.models.account

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 过期时间相关
 */
data class Age(
    @SerializedName("expireWarnDays") val expireWarnDays: Int,
    @SerializedName("historyCount") val historyCount: Int,
    @SerializedName("maxAgeDays") val maxAgeDays: Int,         // 最大使用天数
    @SerializedName("minAgeMinutes") val minAgeMinutes: Int,   // 最小使用分钟数
    @SerializedName("expiredSeconds") val expiredSeconds: Long
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes four Ints and then one Long. createFromParcel reads them back by position, so
     * reordering or adding a field means changing both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(expireWarnDays)
        parcel.writeInt(historyCount)
        parcel.writeInt(maxAgeDays)
        parcel.writeInt(minAgeMinutes)
        parcel.writeLong(expiredSeconds)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator: Parcelable.Creator<Age> {
        override fun newArray(size: Int): Array<Age?> {
            return arrayOfNulls(size);
        }

        override fun createFromParcel(`in`: Parcel): Age {
            return Age(
                `in`.readInt(),
                `in`.readInt(),
                `in`.readInt(),
                `in`.readInt(),
                `in`.readLong()
            )
        }
    }
}
