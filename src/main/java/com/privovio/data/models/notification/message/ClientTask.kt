/*
 * Describes a client task that Gson reads from the client_task_* JSON keys and that components
 * pass along as a Parcelable. Four strings and an optional ClientTasksAction are flattened in
 * declaration order. The action is written inline after a 0/1 flag, and its own writer nests
 * ClientTasksActionParams and ClientTasksActionParamsBody the same way, making a three-level
 * chain.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ClientTask(@SerializedName("client_task_id")
                      val taskId: String?,

                      @SerializedName("client_task_type")
                      val taskType: String?,

                      @SerializedName("client_task_action")
                      val taskAction: ClientTasksAction?,

                      @SerializedName("client_task_status")
                      val taskStatus: String?,

                      @SerializedName("client_task_timestamp")
                      val taskTimestamp: String?) : Parcelable {
    /**
     * Must mirror writeToParcel: id, type, action flag and fields, status, timestamp. Reading any
     * field out of order would shift every later value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) ClientTasksAction.CREATOR.createFromParcel(parcel) else null,
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(taskId)
        parcel.writeString(taskType)
        if (taskAction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            taskAction.writeToParcel(parcel, 0)
        }
        parcel.writeString(taskStatus)
        parcel.writeString(taskTimestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClientTask> {
        override fun createFromParcel(parcel: Parcel): ClientTask {
            return ClientTask(parcel)
        }

        override fun newArray(size: Int): Array<ClientTask?> {
            return arrayOfNulls(size)
        }
    }
}
