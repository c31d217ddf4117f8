/*
 * Summarises one message category with its optional latest Message and unread count. It is filled
 * from JSON through Gson and can also travel as an Android Parcel.
 */
package com.privovio.data.models.notification

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.privovio.data.models.notification.message.Message

data class MessageCatalog(
    @SerializedName("category") val category: String,
    @SerializedName("latest_message") val latestMessage: Message?,
    @SerializedName("un_read_count") val unReadCount: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes category, then a 1 or 0 flag, then the latest message only if present, and finally
     * the unread count. CREATOR reads in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        if (latestMessage != null) {
            parcel.writeInt(1)
            latestMessage.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(unReadCount)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MessageCatalog> {
            override fun createFromParcel(parcel: Parcel) = MessageCatalog(
                parcel.readString()!!,
                if (parcel.readInt() != 0) Message.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<MessageCatalog?> = arrayOfNulls(size)
        }
    }
}
