/*
 * Immutable request value that names one user by type and id.
 */
package com.privovio.data.models.permission;

import org.immutables.value.Value;

@Value.Immutable
public interface PermissionGroupUserParam {

  String user_type();

  String user_id();
}
