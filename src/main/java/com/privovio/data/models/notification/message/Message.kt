/*
 * Models a notification message that Gson fills from the JSON keys given by SerializedName, and
 * that can cross a Parcel. writeToParcel emits the strings directly and puts an int flag before
 * the nullable custom object and the nullable Boolean. createFromParcel reads the identical
 * sequence to rebuild it.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("custom")
    val custom: Custom?,
    @SerializedName("is_read")
    val isRead: Boolean?,
    @SerializedName("unique_id")
    val uniqueId: String?,
    @SerializedName("category")
    val category: String?,
    @SerializedName("site_id")
    val site_id: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createdAt)
        // Nullable values are preceded by a presence flag
        if (custom != null) {
            parcel.writeInt(1)
            custom.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // A present Boolean takes two ints, flag then value: isRead = false writes 1, 0, while
        // null writes a single 0.
        if (isRead != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isRead) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(uniqueId)
        parcel.writeString(category)
        parcel.writeString(site_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Message> {
        override fun createFromParcel(parcel: Parcel): Message {
            return Message(
                parcel.readString(),
                if (parcel.readInt() != 0) Custom.CREATOR.createFromParcel(parcel) as Custom else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Message?> {
            return arrayOfNulls(size)
        }
    }
}
