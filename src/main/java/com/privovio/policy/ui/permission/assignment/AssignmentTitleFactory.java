/*
 * Provides a String read by AssignmentIntentReader.readId from the FirstInPersonAssignmentActivity
 * that the provider supplies. Each get() fetches the activity and reads the value again, so
 * nothing is cached in this factory.
 */
package com.privovio.policy.ui.permission.assignment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentTitleFactory implements Factory<String> {
  private final AssignmentIntentReader assignmentIntentReader;

  private final Provider<FirstInPersonAssignmentActivity> activityProvider;

  public AssignmentTitleFactory(AssignmentIntentReader assignmentIntentReader,
      Provider<FirstInPersonAssignmentActivity> activityProvider) {
    this.assignmentIntentReader = assignmentIntentReader;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideTitle(assignmentIntentReader, activityProvider.get());
  }

  public static AssignmentTitleFactory create(AssignmentIntentReader assignmentIntentReader,
      Provider<FirstInPersonAssignmentActivity> activityProvider) {
    return new AssignmentTitleFactory(assignmentIntentReader, activityProvider);
  }

  public static String provideTitle(AssignmentIntentReader assignmentIntentReader,
      FirstInPersonAssignmentActivity activity) {
    // A null from readId fails here with NullPointerException and Dagger's non-@Nullable message,
    // rather than being injected.
    return Preconditions.checkNotNull(assignmentIntentReader.readId(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
