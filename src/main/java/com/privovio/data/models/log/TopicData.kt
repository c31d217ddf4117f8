/*
 * Carries one topic with filter, label, privilege group, topic name and privilege categories,
 * mapped to JSON keys through Gson. It crosses a Parcel: writeToParcel writes fields in the order
 * the Parcel constructor reads them, and CREATOR rebuilds instances through that constructor.
 */
package com.privovio.data.models.log

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TopicData(
    @SerializedName("filter")
    val filter: String?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("privilege_group")
    val privilegeGroup: String?,
    @SerializedName("topic")
    val topic: String?,
    @SerializedName("privilege_category")
    val privilegeCategory: List<String>
) : Parcelable {
    // privilegeCategory is read back last, after the four strings
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        mutableListOf<String>().apply { parcel.readList(this, String::class.java.classLoader) }
    )

    /**
     * Parcels carry no field names, so this order must match the constructor; a null destination
     * writes nothing.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeString(filter)
        dest?.writeString(label)
        dest?.writeString(privilegeGroup)
        dest?.writeString(topic)
        dest?.writeList(privilegeCategory)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static field Android's Parcel looks up.
     */
    companion object CREATOR : Parcelable.Creator<TopicData> {
        override fun createFromParcel(parcel: Parcel): TopicData {
            return TopicData(parcel)
        }

        override fun newArray(size: Int): Array<TopicData?> {
            return arrayOfNulls(size)
        }
    }
}
