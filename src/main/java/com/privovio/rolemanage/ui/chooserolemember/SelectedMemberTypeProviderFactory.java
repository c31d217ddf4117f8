/*
 * A Dagger Factory for the member-type number. It reads the int from
 * ChooseRoleMemberModule.provideSelectedMemberType using the activity from its Provider, and
 * exposes it as Integer to satisfy Factory.
 */
package com.privovio.rolemanage.ui.chooserolemember;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectedMemberTypeProviderFactory implements Factory<Integer> {
  private final ChooseRoleMemberModule module;

  private final Provider<ChooseRoleMemberActivity> activity;

  public SelectedMemberTypeProviderFactory(ChooseRoleMemberModule module,
      Provider<ChooseRoleMemberActivity> activity) {
    this.module = module;
    this.activity = activity;
  }

  public static SelectedMemberTypeProviderFactory create(ChooseRoleMemberModule module,
      Provider<ChooseRoleMemberActivity> activity) {
    return new SelectedMemberTypeProviderFactory(module, activity);
  }

  /**
   * Returns a primitive, so no null check is needed, and a missing extra arrives as 0.
   */
  public static int proxyProvideSelectedMemberType(ChooseRoleMemberModule instance,
      ChooseRoleMemberActivity activity) {
    return instance.provideSelectedMemberType(activity);
  }

  /**
   * Autoboxes the int result, so the returned Integer is never null.
   */
  @Override
  public Integer get() {
    return proxyProvideSelectedMemberType(module, activity.get());
  }
}
