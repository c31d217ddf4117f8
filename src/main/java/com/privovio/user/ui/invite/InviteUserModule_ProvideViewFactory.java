package com.privovio.user.ui.invite;

import j.b.c;
import j.b.f_2;

import n.a.a;

/**
 * Supplies the activity as InviteUserView, taken from the activity provider on each get.
 */
public final class InviteUserModule_ProvideViewFactory implements c<InviteUserView> {
  private final InviteUserModule module;

  private final a<InviteUserActivity> activityProvider;

  public InviteUserModule_ProvideViewFactory(
      InviteUserModule module, a<InviteUserActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public InviteUserView get() {
    return provideView(module, activityProvider.get());
  }

  public static InviteUserModule_ProvideViewFactory create(
      InviteUserModule module, a<InviteUserActivity> activityProvider) {
    return new InviteUserModule_ProvideViewFactory(module, activityProvider);
  }

  /**
   * The module method runs only for its call; its return value is ignored and the activity is
   * returned after a non-null check.
   */
  public static InviteUserView provideView(InviteUserModule instance, InviteUserActivity activity) {
    instance.provideView(activity);
    f_2.c(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }
}
