/*
 * Mutable holder for one permission group's details. Only items and permission_users start as
 * objects, so they are non-null unless reassigned, and activated defaults to true.
 */
package com.privovio.data.models.permission;

import java.util.ArrayList;
import java.util.List;

public class PermissionGroupDetail {

    public String id;
    public String name;
    public String description;
    public ScheduleDetail schedule;
    public int status;
    public boolean activated = true;
    public boolean is_default = false;

    public List<PermissionGroupItem> items = new ArrayList<>();

    public PermissionUsers permission_users = new PermissionUsers();


}
