/*
 * Holds a site admin's profile mapped by Gson from JSON keys, with empty defaults, and derives
 * display names that prefer display_name over the separate name fields.
 */
package com.privovio.data.models.user

import com.google.gson.annotations.SerializedName

data class SiteAdmin(

    @SerializedName("avatar")
    var avatar: String? = "",

    @SerializedName("email")
    var email: String? = "",

    @SerializedName("first_name")
    var firstName: String = "",

    @SerializedName("last_name")
    var lastName: String = "",

    @SerializedName("name")
    var name: String = "",

    @SerializedName("role_worker_id")
    var roleWorkerId: String = "",

    @SerializedName("type")
    var type: String = "",

    @SerializedName("worker_id")
    var workerId: String = "",

    @SerializedName("display_name")
    var display_name: String? = "",


    @SerializedName("role_name")
    var roleName: String = "",

    @SerializedName("role_system_key")
    var roleSystemKey: String = "",

    @SerializedName("system_role")
    var systemRole: Boolean = false,

    ) {

    // First word of display_name when it is set, otherwise firstName
    val showFirstName: String
        get() = this.display_name.takeIf { it.isNullOrEmpty().not() }?.let {
            // Splitting a non-empty string yields at least one token, so "Ann Lee" gives "Ann".
            it?.split(" ").takeIf { it.isNullOrEmpty().not() }?.let { it[0] } ?: ""
        } ?: firstName

    // Second word of display_name when it is set, otherwise lastName
    val showLastName: String
        get() = this.display_name.takeIf { it.isNullOrEmpty().not() }?.let {
            // Tokens past the second are ignored, so "Ann Lee Smith" gives "Lee"; a one-word
            // display_name such as "Ann" gives "", not lastName, because the lastName fallback
            // applies only when display_name is null or empty.
            it?.split(" ")?.takeIf { it.isNullOrEmpty().not() && it.size >= 2 }?.let { it[1] } ?: ""
        } ?: lastName

    /**
     * Any non-empty display_name, even one made only of spaces, is returned whole in place of
     * name.
     */
    val showName: String
        get() = this.display_name.takeIf { it.isNullOrEmpty().not() } ?: name
}
