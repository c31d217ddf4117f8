/*
 * Supplies the AddUserView binding from AddUserModule and the current AddUserActivity, fetching
 * the activity from its provider again on each get call.
 */
package com.privovio.application.ui.adduser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AddUserActivityProvidesFactory implements Factory<AddUserView> {
  private final AddUserModule module;

  private final Provider<AddUserActivity> activityProvider;

  public AddUserActivityProvidesFactory(AddUserModule module,
      Provider<AddUserActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public AddUserView get() {
    return provideView(module, activityProvider.get());
  }

  public static AddUserActivityProvidesFactory create(AddUserModule module,
      Provider<AddUserActivity> activityProvider) {
    return new AddUserActivityProvidesFactory(module, activityProvider);
  }

  public static AddUserView provideView(AddUserModule instance, AddUserActivity activity) {
    instance.provideView(activity);
    // The value returned is the activity itself, typed as AddUserView; if it is null this throws
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
  }
}
