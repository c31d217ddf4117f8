/*
 * A Dagger Factory for UserChooserDialogProvider. It takes no Provider dependencies, because
 * ChooseRoleMemberModule.provideSingletonService needs no arguments and performs the Router lookup
 * under "/singleton".
 */
package com.privovio.rolemanage.ui.chooserolemember;

import app.user.chooser.UserChooserDialogProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingletonServiceProviderFactory implements Factory<UserChooserDialogProvider> {
  private final ChooseRoleMemberModule module;

  public SingletonServiceProviderFactory(ChooseRoleMemberModule module) {
    this.module = module;
  }

  public static SingletonServiceProviderFactory create(ChooseRoleMemberModule module) {
    return new SingletonServiceProviderFactory(module);
  }

  /**
   * A null result from the module throws NullPointerException with the message below, instead of
   * injecting null.
   */
  public static UserChooserDialogProvider proxyProvideSingletonService(
      ChooseRoleMemberModule instance) {
    return Preconditions.checkNotNull(instance.provideSingletonService() , "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call performs a fresh lookup through the module.
   */
  @Override
  public UserChooserDialogProvider get() {
    return proxyProvideSingletonService(module);
  }
}
