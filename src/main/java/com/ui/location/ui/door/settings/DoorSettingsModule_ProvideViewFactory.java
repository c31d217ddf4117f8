/*
 * Dagger factory that hands out the fragment itself as the DoorSettingsView. On each get call it
 * takes the fragment from fragmentProvider and passes it through the module's provideView. Because
 * provideView returns its argument, the view is the same object the provider yields.
 */
package com.ui.location.ui.door.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DoorSettingsModule_ProvideViewFactory implements Factory<DoorSettingsView> {
  private final DoorSettingsModule module;

  private final Provider<DoorSettingsFragment> fragmentProvider;

  public DoorSettingsModule_ProvideViewFactory(DoorSettingsModule module,
      Provider<DoorSettingsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DoorSettingsView get() {
    return provideView(module, fragmentProvider.get());
  }

  public static DoorSettingsModule_ProvideViewFactory create(DoorSettingsModule module,
      Provider<DoorSettingsFragment> fragmentProvider) {
    return new DoorSettingsModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static DoorSettingsView provideView(DoorSettingsModule instance,
      DoorSettingsFragment fragment) {
    DoorSettingsView view = instance.provideView(fragment);
    // This check can fail only if fragmentProvider yields null, since provideView returns its
    // argument unchanged.
    Preconditions.checkNotNull(view, "Cannot return null from Provider non-@Nullable @Provides method");
    return view;
  }
}
