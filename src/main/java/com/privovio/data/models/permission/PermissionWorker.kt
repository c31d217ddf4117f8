/*
 * Holds a worker's identity and passes it between Android components as a Parcelable, writing and
 * reading its six fields in the same order. The display helpers prefer worker_name, which they
 * split on single spaces. They fall back to the separate first and last names only when
 * worker_name is empty.
 */
package com.privovio.data.models.permission

import android.os.Parcel
import android.os.Parcelable

data class PermissionWorker(
    val worker_email: String?,
    val worker_id: String,
    val worker_name: String,
    val worker_first_name: String?,
    val worker_last_name: String?,
    val worker_avatar: String?
): Parcelable {
    class Creator : Parcelable.Creator<PermissionWorker> {
        override fun createFromParcel(parcel: Parcel): PermissionWorker {
            // Only worker_id and worker_name are asserted non-null, which matches their
            // non-nullable property types.
            return PermissionWorker(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PermissionWorker?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PermissionWorker> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(worker_email)
        parcel.writeString(worker_id)
        parcel.writeString(worker_name)
        parcel.writeString(worker_first_name)
        parcel.writeString(worker_last_name)
        parcel.writeString(worker_avatar)
    }

    fun getShowName(): String {
        return worker_name
    }

    /**
     * For "Ana Lee" this returns "Ana".
     */
    fun getShowFirstName(): String {
        if (worker_name.isNotEmpty()) {
            val match = worker_name.split(" ")
            return if (match.isNotEmpty()) {
                match[0]
            } else {
                ""
            }
        }
        return worker_first_name ?: ""
    }

    /**
     * For "Ana Maria Lee" the split gives three parts, so this returns "Maria". For "Ana" it
     * returns an empty string, not worker_last_name.
     */
    fun getShowLastName(): String {
        if (worker_name.isNotEmpty()) {
            val match = worker_name.split(" ")
            return if (match.size >= 2) {
                match[1]
            } else {
                ""
            }
        }
        return worker_last_name ?: ""
    }
}
