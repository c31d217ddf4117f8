/*
 * Holds one company member's profile as a Parcelable data class, with JSON keys mapped through
 * Gson SerializedName annotations. Computed getters derive display names, account-status flags and
 * a password-hiding flag from the raw fields. The getters have no backing fields, so they are
 * recomputed on each read and are not written to the parcel.
 */
package com.privovio.data.models.user

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and reading for every constructor property, including the
 * nullable lists and nested objects.
 */
@Parcelize
data class CompanyWorkerInfo(
    val avatar: String,
    val department: ArrayList<Department>?,
    val email: String,
    val id: String,
    val name: String,
    @SerializedName("job_number")
    val jobNumber: String,
    val role: ArrayList<Role>,
    @SerializedName("join_time")
    val joinTime: Long,
    @SerializedName("onboard_time")
    var onboard_time: Long,
    val phone: String,
    @SerializedName("area_code")
    val areaCode: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("location_id")
    var locationId: String,
    @SerializedName("location_name")
    var locationName: String,
    @SerializedName("job_title")
    val jobTitle: String,
    @SerializedName("what_i_do")
    val whatIDo: String,
    val alias: String,
    @SerializedName("user_status")
    val userStatus: String,
    @SerializedName("display_name")
    val display_name: String?,
    @SerializedName("user_name")
    val userName: String,
    @SerializedName("nfc_id")
    var nfcId: String?,
    var nfcCardLogId: String?,
    @SerializedName("nfc_display_id")
    var nfcDisplayId: String?,
    @SerializedName("slack")
    var slack: UserSlack?,
    @SerializedName("report_to")
    var reportTo: List<ReportToUser>?,
    @SerializedName("tags")
    var tags: List<UserTags>?,
    @SerializedName("site")
    val site: LocationSite? = null,
    @SerializedName("has_password")
    val hasPassword: Boolean = true,
    @SerializedName("provider")
    val provider: Provider? = null
) : Parcelable {

    // Uses display_name only when it is neither null nor empty; otherwise falls back to name.
    val showName: String
        get() = if (!display_name.isNullOrEmpty()) {
            display_name
        } else name

    val showFirstName: String
        get() {
            return if (!display_name.isNullOrEmpty()) {
                // split(" ") always returns at least one element, so the size check never fails:
                // "Ann Lee Wu" gives "Ann".
                display_name.split(" ").let {
                    if (it.isNotEmpty()) it[0] else ""
                }
            } else firstName
        }

    val showLastName: String
        get() {
            return if (!display_name.isNullOrEmpty()) {
                // Takes only the second space-separated word: "Ann Lee Wu" gives "Lee", and "Wu"
                // is dropped; a single word such as "Ann" gives "".
                display_name.split(" ").let {
                    if (it.size >= 2) it[1] else ""
                }
            } else lastName
        }

    // Compares the status string with the enum's value; a status matching none of these constants
    // leaves all three flags false.
    val isDeactive: Boolean
        get() = UserStatus.DEPROVISIONED.value == userStatus
    val isPending: Boolean
        get() = UserStatus.PENDING.value == userStatus

    //帳號離職中
    val isDeprovisioning: Boolean
        get() = UserStatus.DEPROVISIONING.value == userStatus


    // False when provider is null; otherwise the provider decides using hasPassword, whose
    // constructor default is true.
    val isHidePwd get() = provider?.isHidePwdOpt(hasPassword) ?: false

}
