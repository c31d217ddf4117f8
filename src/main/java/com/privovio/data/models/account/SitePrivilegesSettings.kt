/*
 * Maps site privilege settings from snake_case JSON keys. Three are booleans, but the
 * avatar-editing setting is a string.
 */
package com.privovio.data.models.account

import com.google.gson.annotations.SerializedName

data class SitePrivilegesSettings(
    @SerializedName("allow_see_all_users")
    val allowSeeAllUsers: Boolean,
    @SerializedName("allow_edit_site_user")
    val allowEditSiteUser: Boolean,
    @SerializedName("allow_create_site_user")
    val allowCreateSiteUser: Boolean,
    @SerializedName("allow_edit_user_avatar")
    val allowEditUserAvatar: String
)
