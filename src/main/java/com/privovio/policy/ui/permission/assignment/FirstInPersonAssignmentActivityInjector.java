/*
 * Static setters that assign the permission id and the worker list straight into
 * FirstInPersonAssignmentActivity fields, storing the list reference as given.
 */
package com.privovio.policy.ui.permission.assignment;

import com.privovio.data.models.permission.PermissionWorker;

import java.util.ArrayList;

public final class FirstInPersonAssignmentActivityInjector {
  public static void injectPermissionId(FirstInPersonAssignmentActivity instance,
      String permissionId) {
    instance.permissionId = permissionId;
  }

  public static void injectWorkers(FirstInPersonAssignmentActivity instance,
      ArrayList<PermissionWorker> workers) {
    instance.workers = workers;
  }
}
