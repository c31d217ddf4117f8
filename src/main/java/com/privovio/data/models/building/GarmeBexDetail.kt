/*
 * Mutable Gson target for a detailed record; fields missing from the JSON keep their defaults,
 * null for the strings and empty lists for doors and permissionGroups.
 */
package com.privovio.data.models.building

import com.google.gson.annotations.SerializedName
import com.privovio.data.models.permission.PermissionGroup

class GarmeBexDetail {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("doors")
    var doors = ArrayList<DoorInGroup>()

    @SerializedName("permission_group")
    var permissionGroups: ArrayList<PermissionGroup>? = ArrayList<PermissionGroup>()

}
