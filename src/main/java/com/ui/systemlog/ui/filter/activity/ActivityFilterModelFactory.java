/*
 * Dagger factory that supplies the UserChooserDialogProvider obtained from a ChooseServiceProvider
 * module.
 */
package com.ui.systemlog.ui.filter.activity;

import app.user.chooser.UserChooserDialogProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFilterModelFactory implements Factory<UserChooserDialogProvider> {
  private final ChooseServiceProvider module;

  public ActivityFilterModelFactory(ChooseServiceProvider chooseServiceProvider) {
    this.module = chooseServiceProvider;
  }

  public static ActivityFilterModelFactory create(ChooseServiceProvider chooseServiceProvider) {
    return new ActivityFilterModelFactory(chooseServiceProvider);
  }

  /**
   * Asks the module on every call. If the module returns null, Preconditions.checkNotNull throws a
   * NullPointerException with the given message instead of injecting null.
   */
  public static UserChooserDialogProvider provideFilterModel(ChooseServiceProvider chooseServiceProvider) {
    UserChooserDialogProvider chooseService = chooseServiceProvider.getChooseService();
    Preconditions.checkNotNull(chooseService, "Cannot return null from a non-@Nullable @Provides method");
    return chooseService;
  }

  @Override // javax.inject.Provider
  public UserChooserDialogProvider get() {
    return provideFilterModel(this.module);
  }
}
