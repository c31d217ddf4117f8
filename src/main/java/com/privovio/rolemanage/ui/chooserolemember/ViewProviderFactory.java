/*
 * A Dagger Factory that supplies ChooseRoleMemberView by calling
 * ChooseRoleMemberModule.provideView with the activity from its Provider. The module returns the
 * activity itself, so the view and the activity are the same object.
 */
package com.privovio.rolemanage.ui.chooserolemember;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewProviderFactory implements Factory<ChooseRoleMemberView> {
  private final ChooseRoleMemberModule module;

  private final Provider<ChooseRoleMemberActivity> activity;

  public ViewProviderFactory(ChooseRoleMemberModule module,
      Provider<ChooseRoleMemberActivity> activity) {
    this.module = module;
    this.activity = activity;
  }

  public static ViewProviderFactory create(ChooseRoleMemberModule module,
      Provider<ChooseRoleMemberActivity> activity) {
    return new ViewProviderFactory(module, activity);
  }

  /**
   * Since the module returns its argument unchanged, this check fails only when the activity
   * Provider yields null, and then throws NullPointerException with the message below.
   */
  public static ChooseRoleMemberView proxyProvideView(ChooseRoleMemberModule instance,
      ChooseRoleMemberActivity activity) {
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Resolves the activity again on every call instead of holding a reference.
   */
  @Override
  public ChooseRoleMemberView get() {
    return proxyProvideView(module, activity.get());
  }
}
