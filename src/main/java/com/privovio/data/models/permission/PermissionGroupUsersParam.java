/*
 * Immutable request value pairing a department-based user selection with a list of individual
 * workers.
 */
package com.privovio.data.models.permission;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public interface PermissionGroupUsersParam {

  PermissionUsersByDepartment by_departments();

  List<PermissionWorker> by_workers();
}
