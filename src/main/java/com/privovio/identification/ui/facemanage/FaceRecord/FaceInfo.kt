/*
 * Face record that Gson parses from the snake_case keys in the annotations and that is passed
 * between Android components as a Parcelable, so writeToParcel and createFromParcel must keep the
 * same field order.
 */
package com.privovio.identification.ui.facemanage.FaceRecord

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FaceInfo(
    @SerializedName("user_id") val userId: String,
    @SerializedName("face_id") val faceId: String,
    @SerializedName("token") private val token: String?,
    @SerializedName("url") val url: String,
    @SerializedName("register_time") val time: Long,
) : Parcelable {

    /**
     * Writes userId, faceId, token, url, then time, and createFromParcel reads them back in
     * exactly this order, so adding or reordering a field means changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(faceId)
        parcel.writeString(token)
        parcel.writeString(url)
        parcel.writeLong(time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FaceInfo> {
        override fun createFromParcel(parcel: Parcel): FaceInfo {
            return FaceInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<FaceInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "FaceInfo(userId=$userId, faceId=$faceId, token=$token, url=$url, time=$time)"
    }
}
