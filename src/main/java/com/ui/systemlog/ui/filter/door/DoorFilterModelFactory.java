/*
 * Dagger factory that supplies the UserChooserDialogProvider returned by the RouterServices
 * module's getService.
 */
package com.ui.systemlog.ui.filter.door;

import app.user.chooser.UserChooserDialogProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DoorFilterModelFactory implements Factory<UserChooserDialogProvider> {
  private final RouterServices module;

  public DoorFilterModelFactory(RouterServices routerServices) {
    this.module = routerServices;
  }

  public static DoorFilterModelFactory create(RouterServices routerServices) {
    return new DoorFilterModelFactory(routerServices);
  }

  /**
   * Throws a NullPointerException with the given message if the module returns null.
   */
  public static UserChooserDialogProvider provideFilterModel(RouterServices routerServices) {
    UserChooserDialogProvider service = routerServices.getService();
    Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }

  @Override // javax.inject.Provider
  public UserChooserDialogProvider get() {
    return provideFilterModel(this.module);
  }
}
