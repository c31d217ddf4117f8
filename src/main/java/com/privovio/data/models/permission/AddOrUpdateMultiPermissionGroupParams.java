/*
 * Immutable value for an item's permission-group changes, carrying separate lists of items to add,
 * items to delete, and the full item set.
 */
package com.privovio.data.models.permission;

import java.util.ArrayList;

import org.immutables.value.Value;

@Value.Immutable
public interface AddOrUpdateMultiPermissionGroupParams {
    String item_type();
    String item_id();
    ArrayList<PermissionGroupItemParam> permission_item_add();
    ArrayList<PermissionGroupItemParam> permission_item_delete();
    ArrayList<PermissionGroupItemParam> permission_items();
}
