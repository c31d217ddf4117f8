/*
 * Holds an account profile read by Gson from snake_case JSON keys and derives names for display
 * from it. Each name getter prefers a non-empty displayName split on single spaces, and otherwise
 * falls back to the separate name, firstName or lastName field.
 */
package com.privovio.data.models.account

import com.google.gson.annotations.SerializedName

data class Profile(
    @SerializedName("alias")
    val alias: String,
    @SerializedName("area_code")
    val areaCode: String,
    @SerializedName("authentication_provider")
    val authenticationProvider: AuthenticationProvider,
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("companies")
    val companies: List<Company>?,
    @SerializedName("email")
    val email: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("group_name")
    val groupName: List<String>?,
    @SerializedName("privilege_categories")
    val privilegeCategories: List<String>?,
    @SerializedName("id")
    val id: String,
    @SerializedName("job_title")
    val jobTitle: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("location_id")
    val locationId: String,
    @SerializedName("location_name")
    val locationName: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("display_name")
    val displayName: String?,
    @SerializedName("need_change_password")
    val needChangePassword: Boolean,
    @SerializedName("newly_created")
    val newlyCreated: Boolean,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("privileges")
    val privileges: List<Privilege>?,
    @SerializedName("session")
    val session: String,
    @SerializedName("username")
    val username: String,
    @SerializedName("what_I_do")
    val whatIDo: String,
    @SerializedName("site_privileges_settings")
    val sitePrivilegesSettings: SitePrivilegesSettings?,
) {
    // Only the first company's domain is used; this is null when companies is null or empty.
    val domain: String?
        get() = this.companies?.firstOrNull()?.domain

    // Falls back to name when displayName is null or empty.
    fun getShowName() = if (!displayName.isNullOrEmpty()) displayName else name
    // Takes the text before the first space, so "Ana Maria Lopez" gives "Ana"; a leading space
    // gives an empty string.
    fun getShowFirstName() = if (!displayName.isNullOrEmpty()) displayName.split(" ").let {
        if(!it.isNullOrEmpty())  it[0] else ""
    } else firstName

    // Takes only the second space-separated word, so "Ana Maria Lopez" gives "Maria", and a
    // one-word display name gives "" rather than lastName.
    fun getShowLastName() = if (!displayName.isNullOrEmpty()) displayName.split(" ").let {
        if(it.size >= 2)  it[1] else ""
    } else lastName
}
