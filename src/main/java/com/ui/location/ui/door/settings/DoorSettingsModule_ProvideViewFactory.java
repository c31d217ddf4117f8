package com.ui.location.ui.door.settings;

import j.b.c;
import j.b.f_2;
import n.a.a;

/**
 * Returns the fragment as its view and checks it for null.
 */
public final class DoorSettingsModule_ProvideViewFactory implements c<DoorSettingsView> {
  private final DoorSettingsModule module;

  private final a<DoorSettingsFragment> fragmentProvider;

  public DoorSettingsModule_ProvideViewFactory(DoorSettingsModule module,
      a<DoorSettingsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DoorSettingsView get() {
    // The fragment comes from the provider on each get.
    return provideView(module, fragmentProvider.get());
  }

  public static DoorSettingsModule_ProvideViewFactory create(DoorSettingsModule module,
      a<DoorSettingsFragment> fragmentProvider) {
    return new DoorSettingsModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static DoorSettingsView provideView(DoorSettingsModule instance,
      DoorSettingsFragment fragment) {
    DoorSettingsView view = instance.provideView(fragment);
    // Fails if the provider handed over no fragment.
    f_2.c(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }
}
