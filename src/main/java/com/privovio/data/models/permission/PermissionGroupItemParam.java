/*
 * Request value made of five strings for a permission group item; Immutables generates the
 * implementation.
 */
package com.privovio.data.models.permission;

import org.immutables.value.Value;

@Value.Immutable
public interface PermissionGroupItemParam {

  String permission_group_id();

  String item_type();

  String item_id();

  String permission_name();

  String resource_action_name();
}
