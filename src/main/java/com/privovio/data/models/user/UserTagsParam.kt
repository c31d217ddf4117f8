package com.privovio.data.models.user

import com.google.gson.annotations.SerializedName

/**
 * The body that replaces a user's tags: the tag names the user keeps.
 */
data class UserTagsParam(
    @SerializedName("tags")
    val tags: List<String>?
)
