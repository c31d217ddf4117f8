/*
 * Supplies the AssignmentView by handing back the FirstInPersonAssignmentActivity itself, after
 * passing it to AssignmentIntentReader.toView. The reader is held directly, while the activity
 * comes from a provider, so each get() fetches the activity anew.
 */
package com.privovio.policy.ui.permission.assignment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentActivityFactory implements Factory<AssignmentView> {
  private final AssignmentIntentReader assignmentIntentReader;

  private final Provider<FirstInPersonAssignmentActivity> activityProvider;

  public AssignmentActivityFactory(AssignmentIntentReader assignmentIntentReader,
      Provider<FirstInPersonAssignmentActivity> activityProvider) {
    this.assignmentIntentReader = assignmentIntentReader;
    this.activityProvider = activityProvider;
  }

  @Override
  public AssignmentView get() {
    return provideAssignmentView(assignmentIntentReader, activityProvider.get());
  }

  public static AssignmentActivityFactory create(AssignmentIntentReader assignmentIntentReader,
      Provider<FirstInPersonAssignmentActivity> activityProvider) {
    return new AssignmentActivityFactory(assignmentIntentReader, activityProvider);
  }

  /**
   * The cast succeeds only if the activity class implements AssignmentView; otherwise it throws
   * ClassCastException.
   */
  public static AssignmentView provideAssignmentView(
      AssignmentIntentReader assignmentIntentReader, FirstInPersonAssignmentActivity activity) {
    assignmentIntentReader.toView(activity);
    // Enforces Dagger's non-null rule: a null activity raises NullPointerException with this
    // message.
    Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    // The activity itself is provided as the view.
    return (AssignmentView) activity;
  }
}
