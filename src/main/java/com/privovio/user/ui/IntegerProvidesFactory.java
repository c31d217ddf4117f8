/*
 * Dagger factory for an Integer that the module's fragmentArgInt reads from UserMainFragment. Each
 * get resolves the fragment from its provider afresh.
 */
package com.privovio.user.ui;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class IntegerProvidesFactory implements Factory<Integer> {
  private final StaffRouterHelper module;

  private final Provider<UserMainFragment> componentProvider;

  public IntegerProvidesFactory(StaffRouterHelper module,
      Provider<UserMainFragment> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public Integer get() {
    // The int from provideFragmentArgInt is autoboxed, so the result is never null and needs no
    // null check.
    return provideFragmentArgInt(module, componentProvider.get());
  }

  public static IntegerProvidesFactory create(StaffRouterHelper module,
      Provider<UserMainFragment> componentProvider) {
    return new IntegerProvidesFactory(module, componentProvider);
  }

  public static int provideFragmentArgInt(StaffRouterHelper module, UserMainFragment component) {
    return module.fragmentArgInt(component);
  }
}
