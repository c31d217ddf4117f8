/*
 * Button description with per-status texts, task lists and an optional click action, decoded from
 * JSON through Gson and passed on through a Parcel. writeToParcel and createFromParcel share one
 * field order: text, tasks, priority, enable, hidden, onClick, style. Any change must be made in
 * both places, or the fields decode shifted into the wrong properties.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ButtonItem(
    val text: List<ButtonTextItem>?,
    val tasks: List<String>?,
    @SerializedName("tasks_status_priority")
    val priority: PriorityObject?,
    val enable: List<String>?,
    val hidden: List<String>?,
    @SerializedName("on_click")
    val onClick: ClickItem?,
    val style: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ButtonItem> {
        override fun createFromParcel(parcel: Parcel): ButtonItem {
            // text is written by hand as flag, count, then each item; for example, two items give
            // 1, 2, item, item, while a null list gives just 0.
            val text: ArrayList<ButtonTextItem>?
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                text = ArrayList(size)
                // The loop counts down from the stored size; an empty list was written as 1 then
                // 0, so it decodes as an empty list rather than null.
                while (size != 0) {
                    text.add(ButtonTextItem.CREATOR.createFromParcel(parcel))
                    size--
                }
            } else {
                text = null
            }
            // createStringArrayList pairs with writeStringList, which carries its own null marker,
            // so no separate flag is read here.
            val tasks = parcel.createStringArrayList()
            val priority = if (parcel.readInt() != 0) PriorityObject.CREATOR.createFromParcel(parcel) as PriorityObject else null
            val enable = parcel.createStringArrayList()
            val hidden = parcel.createStringArrayList()
            val onClick = if (parcel.readInt() != 0) ClickItem.CREATOR.createFromParcel(parcel) as ClickItem else null
            val style = parcel.readString()
            return ButtonItem(text, tasks, priority, enable, hidden, onClick, style)
        }

        override fun newArray(size: Int): Array<ButtonItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 1 marks a present value, 0 a null one
        if (text != null) {
            parcel.writeInt(1)
            parcel.writeInt(text.size)
            for (item in text) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeStringList(tasks)
        if (priority != null) {
            parcel.writeInt(1)
            priority.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeStringList(enable)
        parcel.writeStringList(hidden)
        if (onClick != null) {
            parcel.writeInt(1)
            onClick.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(style)
    }
}
