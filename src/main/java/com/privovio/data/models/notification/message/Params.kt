/*
 * Holds a message body, a title and a list of buttons, filled by Gson from JSON and passed through
 * a Parcel. The list is written as a presence flag, then a count, then each element behind its own
 * flag. createFromParcel walks that layout back into an ArrayList that keeps null entries in
 * place.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Params(
    @SerializedName("body")
    val body: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("buttons")
    val buttons: List<Button?>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(body)
        parcel.writeString(title)
        // Presence flag, then size, then each button with its own presence flag
        if (buttons != null) {
            parcel.writeInt(1)
            parcel.writeInt(buttons.size)
            for (button in buttons) {
                if (button != null) {
                    parcel.writeInt(1)
                    button.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Params> {
        override fun createFromParcel(parcel: Parcel): Params {
            val body = parcel.readString()
            val title = parcel.readString()
            var buttons: ArrayList<Button?>? = null
            if (parcel.readInt() != 0) {
                // The count sets the list's initial capacity and the number of passes, and each
                // pass reads one flag and, if that flag is nonzero, one Button.
                var remaining = parcel.readInt()
                val list = ArrayList<Button?>(remaining)
                while (remaining != 0) {
                    list.add(if (parcel.readInt() != 0) Button.CREATOR.createFromParcel(parcel) as Button else null)
                    remaining--
                }
                buttons = list
            }
            return Params(body, title, buttons)
        }

        override fun newArray(size: Int): Array<Params?> {
            return arrayOfNulls(size)
        }
    }
}
