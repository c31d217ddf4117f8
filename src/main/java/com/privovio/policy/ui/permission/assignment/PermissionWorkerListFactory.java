/*
 * Supplies the worker list by asking AssignmentIntentReader.readWorkers to read it from the
 * current FirstInPersonAssignmentActivity. The provider is consulted on each get(), so each call
 * reads from whichever activity it returns at that moment.
 */
package com.privovio.policy.ui.permission.assignment;

import com.privovio.data.models.permission.PermissionWorker;

import java.util.ArrayList;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionWorkerListFactory implements Factory<ArrayList<PermissionWorker>> {
  private final AssignmentIntentReader assignmentIntentReader;

  private final Provider<FirstInPersonAssignmentActivity> activityProvider;

  public PermissionWorkerListFactory(AssignmentIntentReader assignmentIntentReader,
      Provider<FirstInPersonAssignmentActivity> activityProvider) {
    this.assignmentIntentReader = assignmentIntentReader;
    this.activityProvider = activityProvider;
  }

  @Override
  public ArrayList<PermissionWorker> get() {
    return provideWorkers(assignmentIntentReader, activityProvider.get());
  }

  public static PermissionWorkerListFactory create(AssignmentIntentReader assignmentIntentReader,
      Provider<FirstInPersonAssignmentActivity> activityProvider) {
    return new PermissionWorkerListFactory(assignmentIntentReader, activityProvider);
  }

  public static ArrayList<PermissionWorker> provideWorkers(
      AssignmentIntentReader assignmentIntentReader, FirstInPersonAssignmentActivity activity) {
    // Returned as is: no checkNotNull wraps this call, unlike the title and view providers, so
    // whatever readWorkers returns, null included, reaches the injection site.
    return assignmentIntentReader.readWorkers(activity);
  }
}
