/*
 * Declares an empty class that has no fields or behavior.
 */
package com.privovio.data.models.permission;

public class PermissionUsersByRoles {
}
