/*
 * Groups permission groups into in and out lists; both start null.
 */
package com.privovio.data.models.permission;

import java.util.List;

public class LocationPermissionGroup {
    public List<PermissionGroup> in_permission_groups;
    public List<PermissionGroup> out_permission_groups;

}
