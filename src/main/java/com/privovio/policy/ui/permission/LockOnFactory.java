/*
 * Produces the lock-on flag by reading the fragment's arguments through
 * DoorPermissionModule.provideLockOn on each get call.
 */
package com.privovio.policy.ui.permission;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class LockOnFactory implements Factory<Boolean> {
  private final DoorPermissionModule module;

  private final Provider<DoorPermissionFragment> fragmentProvider;

  public LockOnFactory(DoorPermissionModule module,
      Provider<DoorPermissionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Boolean get() {
    return proxyProvideLockOn(module, fragmentProvider.get());
  }

  public static LockOnFactory create(DoorPermissionModule module,
      Provider<DoorPermissionFragment> fragmentProvider) {
    return new LockOnFactory(module, fragmentProvider);
  }

  public static boolean proxyProvideLockOn(DoorPermissionModule instance,
      DoorPermissionFragment fragment) {
    // No null check is needed because the value is a primitive boolean, and Bundle.getBoolean
    // returns false when the key is absent.
    return instance.provideLockOn(fragment);
  }
}
