/*
 * Supplies the boolean that StaffListModule reads from a fragment's arguments. get fetches the
 * fragment from the stored provider and passes it, with the module, to the static provideBoolean,
 * which callers can also use directly with objects they already hold.
 */
package com.privovio.user.ui.list;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideBooleanFactory implements Factory<Boolean> {
  private final StaffListModule module;

  private final Provider<StaffListFragment> fragmentProvider;

  public ProvideBooleanFactory(StaffListModule module,
      Provider<StaffListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * The fragment is fetched anew on every call, so no result is cached here.
   */
  @Override public Boolean get() {
    return provideBoolean(module, fragmentProvider.get());
  }

  public static ProvideBooleanFactory create(StaffListModule module,
      Provider<StaffListFragment> fragmentProvider) {
    return new ProvideBooleanFactory(module, fragmentProvider);
  }

  public static boolean provideBoolean(StaffListModule instance,
      StaffListFragment fragment) {
    return instance.provideBoolean(fragment);
  }
}
