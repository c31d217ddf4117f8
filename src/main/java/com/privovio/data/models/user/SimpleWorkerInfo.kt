/*
 * Holds one worker's record, read from JSON through Gson's serialized names, and passes it between
 * Android components as a Parcelable. The parcel constructor must read fields in exactly the order
 * writeToParcel writes them. Nullable booleans take a presence int followed by a value int. The
 * mutable fields declared in the body are not constructor properties, so they are left out of
 * equals, hashCode and the parcel. The show getters prefer workerDisplayName over the separate
 * name fields.
 */
package com.privovio.data.models.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SimpleWorkerInfo(
    @SerializedName("worker_id")
    val workerId: String,
    @SerializedName("is_assign")
    val isAssign: Boolean?,
    @SerializedName("status")
    val status: String,
    @SerializedName("worker_avartar")
    val workerAvartar: String?,
    @SerializedName("worker_avatar")
    val workerAvatar: String?,
    @SerializedName("worker_email")
    val workerEmail: String?,
    @SerializedName("worker_first_name")
    val workerFirstName: String,
    @SerializedName("worker_last_name")
    val workerLastName: String,
    @SerializedName("worker_display_name")
    val workerDisplayName: String?,
    @SerializedName("worker_name")
    val workerName: String,
    @SerializedName("is_site_admin")
    val isSiteAdmin: Boolean?,
    @SerializedName("is_super_admin")
    val isSuperAdmin: Boolean?,
    @SerializedName("is_owner_admin")
    val isOwner: Boolean?,
    @SerializedName("worker_what_i_do")
    val whatIDo: String?,
    val isHidePwdOpt: Boolean = false
) : Parcelable, UserDepartAndRole {

    var isChecked = false
    var index: String? = null

    var isEnabled = true

    var departments : ArrayList<Department>? = null
    var roles:ArrayList<Role>? = null

    /**
     * Fills the fields it does not take with defaults: empty status and email, null flags and
     * whatIDo, and isHidePwdOpt false. The one avatar value goes into both workerAvartar and
     * workerAvatar.
     */
    constructor(
        workerId: String,
        workerName: String,
        workerDisplayName: String,
        workerFirstName: String,
        workerLastName: String,
        workerAvartar: String
    ) : this(
        workerId,
        null,
        "",
        workerAvartar,
        workerAvartar,
        "",
        workerFirstName,
        workerLastName,
        workerDisplayName,
        workerName,
        null,
        null,
        null,
        null,
        false
    )

    // Nullable booleans are stored as a presence flag followed by the value.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
        parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
        parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
        parcel.readString(),
        parcel.readInt() != 0
    )

    /**
     * Keep this order in step with the parcel constructor. For example, isAssign true writes 1
     * then 1, and null writes only 0, so the reader reads a second int only after a nonzero flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(workerId)
        if (isAssign != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isAssign) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(status)
        parcel.writeString(workerAvartar)
        parcel.writeString(workerAvatar)
        parcel.writeString(workerEmail)
        parcel.writeString(workerFirstName)
        parcel.writeString(workerLastName)
        parcel.writeString(workerDisplayName)
        parcel.writeString(workerName)
        if (isSiteAdmin != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isSiteAdmin) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (isSuperAdmin != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isSuperAdmin) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (isOwner != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isOwner) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(whatIDo)
        // The field is non-null, so it is written as one int with no presence flag.
        parcel.writeInt(if (isHidePwdOpt) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcel finds the creator through the static field named CREATOR, which a companion
     * object with this name provides.
     */
    companion object CREATOR : Parcelable.Creator<SimpleWorkerInfo> {
        override fun createFromParcel(parcel: Parcel): SimpleWorkerInfo {
            return SimpleWorkerInfo(parcel)
        }

        override fun newArray(size: Int): Array<SimpleWorkerInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns workerId as the id the interface asks for.
     */
    override fun getLinkId() = workerId

    /**
     * split always returns at least one element, so words[0] always exists. For example, "Ann Lee
     * Ray" gives "Ann".
     */
    val showFirstName
        get() = if (!workerDisplayName.isNullOrEmpty()) {
            val words = workerDisplayName.split(" ")
            if (words.isNotEmpty()) words[0] else ""
        } else {
            workerFirstName
        }

    /**
     * Only the second space-separated word is used, so "Ann Lee Ray" gives "Lee" and "Ann" gives
     * "". A double space in "Ann  Lee" gives "".
     */
    val showLastName
        get() = if (!workerDisplayName.isNullOrEmpty()) {
            val words = workerDisplayName.split(" ")
            if (words.size >= 2) words[1] else ""
        } else {
            workerLastName
        }

    /**
     * Both null and empty display names fall back to workerName.
     */
    val showName: String?
        get() = if (!workerDisplayName.isNullOrEmpty()) {
            workerDisplayName
        } else {
            workerName
        }

    /**
     * The list is created on the first add. Duplicates are not checked, so adding a department
     * twice stores it twice.
     */
    override fun addDepartment(department: Department) {
        if (departments == null) {
            departments = ArrayList<Department>()
        }
        departments?.add(department)
    }

    /**
     * This works the same way as addDepartment: the list is created on first use and duplicates
     * are kept.
     */
    override fun addRole(role: Role) {
        if (roles == null) {
            roles = ArrayList()
        }
        roles?.add(role)
    }
}
