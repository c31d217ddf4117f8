/*
 * A Dagger Factory that yields the list of selected attribute strings by calling
 * ChooseRoleMemberModule.provideSelectedAttrs with the activity from its Provider. The result is
 * checked for non-null.
 */
package com.privovio.rolemanage.ui.chooserolemember;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class SelectedAttrsProviderFactory implements Factory<ArrayList<String>> {
  private final ChooseRoleMemberModule module;

  private final Provider<ChooseRoleMemberActivity> activity;

  public SelectedAttrsProviderFactory(ChooseRoleMemberModule module,
      Provider<ChooseRoleMemberActivity> activity) {
    this.module = module;
    this.activity = activity;
  }

  public static SelectedAttrsProviderFactory create(ChooseRoleMemberModule module,
      Provider<ChooseRoleMemberActivity> activity) {
    return new SelectedAttrsProviderFactory(module, activity);
  }

  /**
   * The module method shown substitutes an empty list for a missing extra, so this check passes
   * for a null Intent or an absent extra. It throws only if the module returned null.
   */
  public static ArrayList<String> proxyProvideSelectedAttrs(ChooseRoleMemberModule instance,
      ChooseRoleMemberActivity activity) {
    return Preconditions.checkNotNull(instance.provideSelectedAttrs(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call builds the list again from the Intent, so separate injections may receive separate
   * list instances.
   */
  @Override
  public ArrayList<String> get() {
    return proxyProvideSelectedAttrs(module, activity.get());
  }
}
