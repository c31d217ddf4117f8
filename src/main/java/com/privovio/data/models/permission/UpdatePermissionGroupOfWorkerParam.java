/*
 * Immutable request value holding a site id and a list of permission group strings.
 */
package com.privovio.data.models.permission;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public interface UpdatePermissionGroupOfWorkerParam {

  String site_id();

  List<String> permission_groups();
}
