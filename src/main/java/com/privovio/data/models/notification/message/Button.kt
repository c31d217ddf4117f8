/*
 * Button model that Gson reads from JSON and that moves between Android components as a
 * Parcelable. writeToParcel writes text, then OnClick behind a flag, then the string list.
 * createFromParcel must read them back in exactly that order, because Parcel fields are positional
 * and carry no names.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Button(
    @SerializedName("text")
    val text: String?,
    @SerializedName("on_click")
    val onClick: OnClick?,
    @SerializedName("hide_if_tasks_not_created")
    val hideIfTasksNotCreated: List<String>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Button> {
        /**
         * OnClick is read only after a nonzero flag, matching writeToParcel; dropping that read
         * would shift every later field by one int.
         */
        override fun createFromParcel(parcel: Parcel): Button {
            return Button(
                parcel.readString(),
                if (parcel.readInt() != 0) OnClick.CREATOR.createFromParcel(parcel) as OnClick else null,
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<Button?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        // A leading 1 marks a present value, 0 a null one
        if (onClick != null) {
            parcel.writeInt(1)
            onClick.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeStringList(hideIfTasksNotCreated)
    }
}
