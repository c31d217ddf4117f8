/*
 * Gson fills the list from the JSON key permission_groups; if that key is absent, the field stays
 * null.
 */
package com.privovio.data.models.user;

import com.google.gson.annotations.SerializedName;
import com.privovio.data.models.permission.PermissionGroup;

import java.util.List;

public class WorkerPermissionGroup {

    @SerializedName("permission_groups")
    public List<PermissionGroup> permissionGroups;
}
