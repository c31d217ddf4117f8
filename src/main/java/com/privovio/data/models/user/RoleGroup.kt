/*
 * Groups a set of roles under an id and name, as deserialized by Gson.
 */
package com.privovio.data.models.user

import com.google.gson.annotations.SerializedName

data class RoleGroup(
    @SerializedName("id")
    val id: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("system_group")
    val systemGroup: Boolean,

    @SerializedName("role")
    val role: List<Role>?
) {
    /**
     * Gives the group an empty, non-null role list, although the primary constructor still accepts
     * null.
     */
    constructor(id: String,
                description: String,
                name: String,
                systemGroup: Boolean) : this(
        id, description, name, systemGroup, listOf()
    )
}
