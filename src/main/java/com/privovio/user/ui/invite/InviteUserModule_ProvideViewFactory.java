/*
 * Produces the InviteUserView for injection: each get takes the activity from its provider and
 * routes it through the static provideView.
 */
package com.privovio.user.ui.invite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InviteUserModule_ProvideViewFactory implements Factory<InviteUserView> {
  private final InviteUserModule module;

  private final Provider<InviteUserActivity> activityProvider;

  public InviteUserModule_ProvideViewFactory(
      InviteUserModule module, Provider<InviteUserActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public InviteUserView get() {
    return provideView(module, activityProvider.get());
  }

  public static InviteUserModule_ProvideViewFactory create(
      InviteUserModule module, Provider<InviteUserActivity> activityProvider) {
    return new InviteUserModule_ProvideViewFactory(module, activityProvider);
  }

  /**
   * The module method is still called, but the activity argument is what gets returned, after a
   * non-null check that throws NullPointerException with the given message if the provider yields
   * null.
   */
  public static InviteUserView provideView(InviteUserModule instance, InviteUserActivity activity) {
    instance.provideView(activity);
    Preconditions.checkNotNull(activity, "Cannot return null from Provider non-@Nullable @Provides method");
    return activity;
  }
}
