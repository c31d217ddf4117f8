/*
 * Supplies the selected-id list for injection by passing the current activity to the module's
 * provideSelectedIds. Each get asks the activity provider again and keeps no copy of the list.
 */
package com.privovio.rolemanage.ui.choosearea;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class ChooseAreaModule_ProvideSelectedIdsFactory implements Factory<ArrayList<String>> {
  private final ChooseAreaModule module;

  private final Provider<ChooseAreaActivity> activityProvider;

  public ChooseAreaModule_ProvideSelectedIdsFactory(ChooseAreaModule module,
      Provider<ChooseAreaActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ArrayList<String> get() {
    return provideSelectedIds(module, activityProvider.get());
  }

  public static ChooseAreaModule_ProvideSelectedIdsFactory create(ChooseAreaModule module,
      Provider<ChooseAreaActivity> activityProvider) {
    return new ChooseAreaModule_ProvideSelectedIdsFactory(module, activityProvider);
  }

  public static ArrayList<String> provideSelectedIds(ChooseAreaModule instance,
      ChooseAreaActivity activity) {
    // A null list from the module throws with this message instead of being injected.
    return Preconditions.checkNotNull(instance.provideSelectedIds(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
