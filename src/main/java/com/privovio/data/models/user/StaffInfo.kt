/*
 * Holds one staff member's profile as parsed from JSON with Gson, and can be passed between
 * Android components as a Parcelable. Name helpers prefer the display name over the separate name
 * fields. Status checks match either of two status fields. Departments and roles are attached
 * after construction through the UserDepartAndRole methods. Only the constructor fields go through
 * the parcel, so the body properties come back with their defaults after a round trip.
 */
package com.privovio.data.models.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StaffInfo(
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("is_admin")
    var isAdmin: Boolean,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("member_id")
    val memberId: String?,
    @SerializedName("name")
    val name: String,
    @SerializedName("display_name")
    val display_name: String?,
    @SerializedName("status")
    var status: String?,
    @SerializedName("user_status")
    val userStatus: String?,
    @SerializedName("worker_id")
    val workerId: String?,

    var departmentTag: String?,

    /**
     * site admin is true, user is false
     */
    @SerializedName("is_site_admin")
    val isSiteAdmin: Boolean?,
    /**
     * Whether it belongs to super administrator
     */
    @SerializedName("is_super_admin")
    val isSuperAdmin: Boolean?,

    /**
     * Whether it belongs to owner administrator
     */
    @SerializedName("is_owner_admin")
    val isOwner: Boolean?,

    @SerializedName("what_i_do")
    val whatIDo: String?

) : Parcelable, UserDepartAndRole {

    /**
     * Stays null until the first addDepartment call creates it, so a profile with no departments
     * keeps null here rather than an empty list.
     */
    var departments: ArrayList<Department>? = null

    var isChecked: Boolean = false

    /**
     * Derived from provider and hasPassword only when updateHidOpt runs; until then it keeps its
     * default of false.
     */
    var isHidePwdOpt: Boolean = false

    @SerializedName("provider")
    var provider: Provider? = null

    /**
     * Gson fills this from either a "role" or a "roles" key, so both payload shapes land in the
     * same list.
     */
    @SerializedName(value = "role", alternate = ["roles"])
    var roles: ArrayList<Role>? = null

    @SerializedName("has_password")
    var hasPassword: Boolean = true

    /**
     * Creates the list on first use, so callers can append without first checking for null.
     */
    override fun addDepartment(department: Department) {
        if (departments == null){
            departments = arrayListOf()
        }
        departments?.add(department)
    }

    override fun addRole(role: Role) {
        if (roles == null){
            roles = arrayListOf()
        }
        roles?.add(role)
    }
    override fun getLinkId(): String? {
        return id
    }

    /**
     * Splits display_name on single spaces and takes the first piece, so "Ann Lee Smith" gives
     * "Ann" and " Ann" gives "". Without a display name it falls back to firstName.
     */
    fun getShowFirstName(): String {
        if (!display_name.isNullOrEmpty()) {
            val list = display_name.split(" ")
            if (list.isNotEmpty()) {
                return list[0]
            }
            return ""
        }
        return firstName
    }

    /**
     * Takes the second space-separated piece, so "Ann Lee Smith" gives "Lee" and a one-word
     * display name gives "". Without a display name it falls back to lastName.
     */
    fun getShowLastName(): String {
        if (!display_name.isNullOrEmpty()) {
            val list = display_name.split(" ")
            if (list.size >= 2) {
                return list[1]
            }
            return ""
        }
        return lastName
    }

    fun getShowName(): String {
        return if (display_name.isNullOrEmpty()) name else display_name
    }

    /**
     * True if either userStatus or status holds the deprovisioned value, so payloads that fill
     * only one of the fields still match.
     */
    fun isDeprovisioned(): Boolean {
        return userStatus == UserStatus.DEPROVISIONED.value || status == UserStatus.DEPROVISIONED.value
    }

    fun isDeprovisioning(): Boolean {
        return userStatus == UserStatus.DEPROVISIONING.value || status == UserStatus.DEPROVISIONING.value
    }

    fun isStaged(): Boolean {
        return userStatus == UserStatus.STAGED.value || status == UserStatus.STAGED.value
    }

    override fun describeContents() = 0

    /**
     * Write order must match the read order in Creator.createFromParcel exactly, because Parcel
     * values are read back by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.avatar)
        parcel.writeString(this.email)
        parcel.writeString(this.firstName)
        parcel.writeString(this.id)
        parcel.writeInt(if (this.isAdmin) 1 else 0)
        parcel.writeString(this.lastName)
        parcel.writeString(this.memberId)
        parcel.writeString(this.name)
        parcel.writeString(this.display_name)
        parcel.writeString(this.status)
        parcel.writeString(this.userStatus)
        parcel.writeString(this.workerId)
        parcel.writeString(this.departmentTag)
        // nullable booleans: presence flag, then the value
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
        parcel.writeString(this.whatIDo)
    }

    class Creator : Parcelable.Creator<StaffInfo> {
        /**
         * Arguments are read in constructor order. Each nullable Boolean takes one presence int
         * and then, only if that is non-zero, one value int. Example: a written 1, 0 becomes
         * false, while a lone 0 becomes null. A null non-null string field throws at its !!.
         */
        override fun createFromParcel(source: Parcel) = StaffInfo(
            source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!,
            source.readInt() != 0, source.readString()!!, source.readString(), source.readString()!!,
            source.readString(), source.readString(), source.readString(), source.readString(),
            source.readString(), if (source.readInt() != 0) (source.readInt() != 0) else null,
            if (source.readInt() != 0) (source.readInt() != 0) else null,
            if (source.readInt() != 0) (source.readInt() != 0) else null, source.readString()
        )

        override fun newArray(size: Int): Array<StaffInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    /**
     * A null provider gives false. Call this after provider and hasPassword are set, or the flag
     * reflects stale values.
     */
    fun updateHidOpt() {
        isHidePwdOpt = provider?.isHidePwdOpt(hasPassword) ?: false
    }
}
