/*
 * Models a role that is read from JSON through Gson field names and passed between Android
 * components as a Parcelable. The id accepts the alternate keys role_id and unique_id, and
 * memberNum accepts count. Equality uses only id and name. writeToParcel and CREATOR must keep the
 * same field order and encoding to stay compatible.
 */
package com.privovio.data.models.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Role(
    @SerializedName("attribute_id")
    var attributeId: String,

    @SerializedName("attribute_name")
    var attributeName: String,

    @SerializedName("attribute_type")
    var attributeType: String,

    @SerializedName("description")
    var description: String,

    @SerializedName(value = "id", alternate = arrayOf("role_id", "unique_id"))
    val id: String,

    @SerializedName(value = "member_num", alternate = arrayOf("count"))
    var memberNum: Int,

    @SerializedName("name")
    var name: String,

    @SerializedName("role_worker_id")
    var roleWorkerId: String,

    @SerializedName("system_group")
    val systemGroup: Boolean,

    @SerializedName("system_key")
    val systemKey: String,

    @SerializedName("role_group_id")
    var roleGroupId: String?,

    @SerializedName("system_role")
    var systemRole: Boolean?,

    @SerializedName("permission_range")
    var permissionRange: String?,
) : Parcelable {

    /**
     * Every non-null field gets an empty string, zero or false. The nullable roleGroupId and
     * permissionRange also become empty strings, and systemRole becomes false rather than null.
     */
    constructor() : this("", "", "",
        "", "", 0, "", "",
        false, "",
        "", false, "")

    /**
     * Only the two system flags and the system key come from the caller. Each other string field
     * is set to the literal text of its own parameter name, and memberNum is set to 0.
     */
    constructor(systemRole: Boolean?, systemGroup: Boolean, systemKey: String) : this(
        "attributeId", "attributeName", "attributeType", "description", "id", 0,
        "name", "roleWorkerId", systemGroup, systemKey, "roleGroupId", systemRole, "permissionRange"
    )

    // Copies the given role, replacing its attribute fields
    constructor(
        role: Role,
        attributeId: String,
        attributeName: String,
        attributeType: String
    ) : this(
        attributeId,
        attributeName,
        attributeType,
        role.description,
        role.id,
        role.memberNum,
        role.name,
        role.roleWorkerId,
        role.systemGroup,
        role.systemKey,
        role.roleGroupId,
        role.systemRole,
        role.permissionRange
    )

    /**
     * Only id and name are compared. Two roles that differ in attributes, flags or member count
     * are therefore equal, including a copy made with the attribute-replacing constructor.
     */
    override fun equals(other: Any?): Boolean {
        return other is Role && id == other.id && name == other.name
    }

    /**
     * Hashes the same two fields that equals compares, so equal roles always share a hash.
     */
    override fun hashCode(): Int {
        return 31 * id.hashCode() + name.hashCode()
    }

    /**
     * A null systemRole counts as false here.
     */
    fun isSystemRoleOrGroup(): Boolean {
        return systemRole == true || systemGroup
    }

    /**
     * The match is exact and case-sensitive. A null range returns false.
     */
    fun isSiteRange(): Boolean {
        return "SITE" == permissionRange
    }

    fun isDepartmentType(): Boolean {
        return attributeType == "department"
    }

    fun isLocationType(): Boolean {
        return attributeType == "location"
    }

    override fun describeContents() = 0

    /**
     * Booleans are written as the ints 1 or 0. roleGroupId and permissionRange may be written as
     * null strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(attributeId)
        writeString(attributeName)
        writeString(attributeType)
        writeString(description)
        writeString(id)
        writeInt(memberNum)
        writeString(name)
        writeString(roleWorkerId)
        writeInt((if (systemGroup) 1 else 0))
        writeString(systemKey)
        writeString(roleGroupId)
        // presence flag, followed by the value only when present
        if (systemRole != null) {
            writeInt(1)
            writeInt(if (systemRole == true) 1 else 0)
        } else {
            writeInt(0)
        }
        writeString(permissionRange)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Role> = object : Parcelable.Creator<Role> {
            // Reads back in write order. The !! reads match properties that are declared non-null.
            // For systemRole, the ints 1,0 give false and 1,1 give true, while a single 0 gives
            // null and consumes only one int.
            override fun createFromParcel(source: Parcel): Role = Role(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                0 != source.readInt(),
                source.readString()!!,
                source.readString(),
                if (0 != source.readInt()) 0 != source.readInt() else null,
                source.readString()
            )

            override fun newArray(size: Int): Array<Role?> = arrayOfNulls(size)
        }
    }
}
