/*
 * Holds one sub-resource of a controller and moves it through an Android Parcel as four strings.
 * ControllerBean writes and reads these inline, one after another, inside its own list.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable

data class ControllerResource(
        val name: String,
        val type: String,
        val key: String,
        val unique_id: String
): Parcelable {

    /**
     * Reads the four strings in the order writeToParcel writes them. Any null string makes !!
     * throw, since every field is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(name)
            writeString(type)
            writeString(key)
            writeString(unique_id)
        }
    }
    companion object CREATOR : Parcelable.Creator<ControllerResource> {
        override fun createFromParcel(parcel: Parcel): ControllerResource {
            return ControllerResource(parcel)
        }

        override fun newArray(size: Int): Array<ControllerResource?> {
            return arrayOfNulls(size)
        }
    }
}
