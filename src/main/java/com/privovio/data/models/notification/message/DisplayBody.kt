/*
 * Holds the body of a display message: ordered blocks, an optional action, client tasks, card
 * click items and a publish timestamp string. @SerializedName maps the JSON keys client_tasks,
 * card_click_list and publish_timestamp onto the camel-case fields. writeToParcel writes the three
 * lists as marker, count and items, and nested objects as marker and data. The constructor mirrors
 * that sequence field by field.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DisplayBody(
    val blocks: List<DisplayBlocks>?,
    val action: DisplayAction?,
    @SerializedName("client_tasks")
    val clientTasks: List<ClientTask>?,
    @SerializedName("card_click_list")
    val cardClickList: List<CardClickItem>?,
    @SerializedName("publish_timestamp")
    val publicTimestamp: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DisplayBody> {
        override fun createFromParcel(parcel: Parcel): DisplayBody = DisplayBody(parcel)

        override fun newArray(size: Int): Array<DisplayBody?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is blocks, action, clientTasks, cardClickList, publicTimestamp; a new field
     * must go in at the same position both here and in the constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (blocks != null) {
            parcel.writeInt(1)
            val blocksSize = blocks.size
            // The count comes before the items so the reader knows how many times to loop; two
            // blocks produce 1, 2, then each DisplayBlocks record in list order.
            parcel.writeInt(blocksSize)
            for (i in 0 until blocksSize) {
                blocks[i].writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (action != null) {
            parcel.writeInt(1)
            action.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (clientTasks != null) {
            parcel.writeInt(1)
            val clientTasksSize = clientTasks.size
            parcel.writeInt(clientTasksSize)
            for (i in 0 until clientTasksSize) {
                clientTasks[i].writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (cardClickList != null) {
            parcel.writeInt(1)
            val cardClickListSize = cardClickList.size
            parcel.writeInt(cardClickListSize)
            for (i in 0 until cardClickListSize) {
                cardClickList[i].writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // Written last and read last, as a nullable string with no marker.
        parcel.writeString(publicTimestamp)
    }

    /**
     * Each list comes back as an ArrayList in the order it was written; a 0 marker restores null,
     * while marker 1 with count 0 restores an empty list.
     */
    private constructor(parcel: Parcel) : this(
        blocks = if (parcel.readInt() != 0) {
            val blocksSize = parcel.readInt()
            val blocks = arrayListOf<DisplayBlocks>()
            for (i in 0 until blocksSize) {
                blocks.add(DisplayBlocks.CREATOR.createFromParcel(parcel))
            }
            blocks
        } else {
            null
        },
        action = if (parcel.readInt() != 0) {
            DisplayAction.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        clientTasks = if (parcel.readInt() != 0) {
            val clientTasksSize = parcel.readInt()
            val clientTasks = arrayListOf<ClientTask>()
            for (i in 0 until clientTasksSize) {
                clientTasks.add(ClientTask.CREATOR.createFromParcel(parcel) as ClientTask)
            }
            clientTasks
        } else {
            null
        },
        cardClickList = if (parcel.readInt() != 0) {
            val cardClickListSize = parcel.readInt()
            val cardClickList = arrayListOf<CardClickItem>()
            for (i in 0 until cardClickListSize) {
                cardClickList.add(CardClickItem.CREATOR.createFromParcel(parcel) as CardClickItem)
            }
            cardClickList
        } else {
            null
        },
        publicTimestamp = parcel.readString()
    )
}
