/*
 * Dagger factory that yields the agent id. On each get call it takes the fragment from
 * fragmentProvider and passes it to the module's provideAgentId, so the argument bundle is read
 * again every time.
 */
package com.ui.location.ui.door.settings;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DoorSettingsModule_ProvideAgentIdFactory implements Factory<String> {
  private final DoorSettingsModule module;

  private final Provider<DoorSettingsFragment> fragmentProvider;

  public DoorSettingsModule_ProvideAgentIdFactory(DoorSettingsModule module,
      Provider<DoorSettingsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return provideAgentId(module, fragmentProvider.get());
  }

  public static DoorSettingsModule_ProvideAgentIdFactory create(DoorSettingsModule module,
      Provider<DoorSettingsFragment> fragmentProvider) {
    return new DoorSettingsModule_ProvideAgentIdFactory(module, fragmentProvider);
  }

  /**
   * Unlike the door, service and view factories, this method does not null-check the result, so a
   * bundle without EXTRA_AGENT_ID gives callers null.
   */
  public static String provideAgentId(DoorSettingsModule instance,
      DoorSettingsFragment fragment) {
    return instance.provideAgentId(fragment);
  }
}
