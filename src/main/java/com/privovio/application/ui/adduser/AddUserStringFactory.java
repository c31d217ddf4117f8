/*
 * Supplies the unqualified String binding by asking AddUserModule for the app id of the current
 * AddUserActivity, which is looked up again on each get call.
 */
package com.privovio.application.ui.adduser;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddUserStringFactory implements Factory<String> {
  private final AddUserModule module;

  private final Provider<AddUserActivity> activityProvider;

  public AddUserStringFactory(AddUserModule module, Provider<AddUserActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideString(module, activityProvider.get());
  }

  public static AddUserStringFactory create(AddUserModule module,
      Provider<AddUserActivity> activityProvider) {
    return new AddUserStringFactory(module, activityProvider);
  }

  public static String provideString(AddUserModule instance, AddUserActivity activity) {
    // Unlike the view binding, this result gets no null check, so a null app id from the module is
    // passed on unchanged.
    return instance.provideAppId(activity);
  }
}
