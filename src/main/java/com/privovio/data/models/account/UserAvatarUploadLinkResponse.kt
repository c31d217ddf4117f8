/*
 * Carries the avatar upload link, the full image URL and the string form fields returned with
 * them.
 */
package com.privovio.data.models.account

import com.google.gson.annotations.SerializedName

data class UserAvatarUploadLinkResponse(
    @SerializedName("upload_link") val uploadLink: String,
    @SerializedName("img_full_url") val imgFullUrl: String,
    @SerializedName("form_data") val formData: Map<String, String>
)
