/*
 * Immutable request value describing a permission group: its naming and activation, site and
 * company, the holiday group, holiday and user timezones and schedule it uses, and its permission
 * items and users.
 */
package com.privovio.data.models.permission;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public interface AddOrUpdatePermissionGroupParam {
    String name();
    Boolean activated();
    String description();
    String company_id();
    String site_id();
    String holiday_group_id();
    String holiday_timezone_id();
    List<PermissionGroupItemParam> permission_items();
    String permission_type();
    String schedule_id();
    String user_timezone_id();
    PermissionGroupUsersParam permission_users();
}
