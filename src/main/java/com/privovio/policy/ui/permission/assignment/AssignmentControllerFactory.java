/*
 * Builds a new AssignmentPresenter around the view from the provider on every get() call, with
 * nothing cached between calls.
 */
package com.privovio.policy.ui.permission.assignment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssignmentControllerFactory implements Factory<AssignmentPresenter> {
  private final Provider<AssignmentView> viewProvider;

  public AssignmentControllerFactory(Provider<AssignmentView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public AssignmentPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static AssignmentControllerFactory create(Provider<AssignmentView> viewProvider) {
    return new AssignmentControllerFactory(viewProvider);
  }

  /**
   * Direct construction path for callers that already hold a resolved view.
   */
  public static AssignmentPresenter newInstance(AssignmentView view) {
    return new AssignmentPresenter(view);
  }
}
