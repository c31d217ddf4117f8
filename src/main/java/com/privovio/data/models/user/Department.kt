/*
 * Department models one department node that Gson builds from JSON through the @SerializedName
 * keys, and that Parcelize lets Android components pass to each other. Only the
 * primary-constructor values are written to a Parcel. The body properties marked @IgnoredOnParcel
 * come back at their defaults after unparceling. upId and upIds point a node at its parents,
 * lowerDepartment holds its children, and isSiteType reads the type tag.
 */
package com.privovio.data.models.user

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Department(
    @SerializedName("id")
    var id: String,
    @SerializedName("full_name")
    var fullName: String,
    @SerializedName("has_sub")
    var hasSub: Boolean,
    @SerializedName("is_private")
    val isPrivate: Boolean,
    @SerializedName("leader_worker_id")
    var leaderWorkerId: String,
    @SerializedName("member_num")
    var memberNum: Int,
    @SerializedName("name")
    var name: String,
    @SerializedName("up_id")
    var upId: String,
    @SerializedName("up_ids")
    val upIds: String,
    //此成员为查询的员工列表，与lower_department为互斥关系
    @SerializedName("members")
    var members: List<StaffInfo>?,
    // HUMAN 人为 SITE 园区
    @SerializedName("type")
    var type: String?,
    @SerializedName("site_id")
    var siteId: String?
) : Parcelable {
    /**
     * A copy rebuilt from a Parcel starts at false. Because this sits outside the primary
     * constructor, it is also left out of equals, hashCode and copy().
     */
    @IgnoredOnParcel
    var isChecked = false

    /**
     * Matches the primary constructor except that members is fixed to an empty list, so callers
     * without a staff list get an empty list rather than null.
     */
    constructor(id: String, fullName: String, hasSub: Boolean, isPrivate: Boolean,
                leaderWorkerId: String, memberNum: Int, name: String, upId: String,
                upIds: String, type: String?, siteId: String?
    ) : this(
        id, fullName, hasSub, isPrivate, leaderWorkerId, memberNum, name, upId,
        upIds, listOf(), type, siteId
    )

    /**
     * Empty placeholder with blank strings, false flags and a zero count. type and siteId are
     * empty strings rather than null, so isSiteType returns false.
     */
    constructor() : this("", "", false, false, "", 0, "", "", "", listOf(), "", "")

    /**
     * teamLead and upName are set after construction. Like isChecked, they are lost when parceled
     * and do not affect equality.
     */
    @IgnoredOnParcel
    var teamLead: StaffInfo? = null
    @IgnoredOnParcel
    var upName: String? = null
    /**
     * 此成员表示该部门的下级部门，与members为互斥关系
     */
    @IgnoredOnParcel
    var lowerDepartment: List<Department> = listOf()

    companion object {
        //园区
        const val TYPE_SITE = "SITE"
        //人为
        const val TYPE_HUMAN = "HUMAN"
    }

    /**
     * The match is exact and case-sensitive, so a null type, HUMAN or "site" all return false.
     */
    fun isSiteType() : Boolean {
        return TYPE_SITE == type
    }

}
