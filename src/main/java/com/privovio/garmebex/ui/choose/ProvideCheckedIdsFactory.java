/*
 * A Dagger factory for the checked-id list. get reads the activity from its provider and passes
 * it, with the module, to the static provideCheckedIds, which calls the module and rejects a null
 * result.
 */
package com.privovio.garmebex.ui.choose;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls GarmeBexChooseModule.provideCheckedIds with the activity being injected.
 */
public final class ProvideCheckedIdsFactory implements Factory<ArrayList<String>> {
  private final GarmeBexChooseModule module;

  private final Provider<GarmeBexChooseActivity> activityProvider;

  public ProvideCheckedIdsFactory(GarmeBexChooseModule module,
      Provider<GarmeBexChooseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ArrayList<String> get() {
    return provideCheckedIds(module, activityProvider.get());
  }

  public static ProvideCheckedIdsFactory create(GarmeBexChooseModule module,
      Provider<GarmeBexChooseActivity> activityProvider) {
    return new ProvideCheckedIdsFactory(module, activityProvider);
  }

  public static ArrayList<String> provideCheckedIds(GarmeBexChooseModule instance,
      GarmeBexChooseActivity activity) {
    // Throws NullPointerException with this message if the module returns null; in the module
    // shown, an absent extra already becomes an empty list.
    return Preconditions.checkNotNull(instance.provideCheckedIds(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
