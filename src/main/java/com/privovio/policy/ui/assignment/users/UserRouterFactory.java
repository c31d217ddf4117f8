/*
 * Supplies the user chooser dialog provider from AssignUsersModule.provideChooseUserService. That
 * call needs no fragment, so this factory holds only the module.
 */
package com.privovio.policy.ui.assignment.users;

public final class UserRouterFactory implements dagger.internal.Factory<app.user.chooser.UserChooserDialogProvider> {
  private final AssignUsersModule fragmentArgs;

  public UserRouterFactory(AssignUsersModule fragmentArgs) {
    this.fragmentArgs = fragmentArgs;
  }

  public static UserRouterFactory create(AssignUsersModule fragmentArgs) {
    return new UserRouterFactory(fragmentArgs);
  }

  public static app.user.chooser.UserChooserDialogProvider provideRouter(AssignUsersModule instance) {
    app.user.chooser.UserChooserDialogProvider router = instance.provideChooseUserService();
    // A null from the module is rejected here with a NullPointerException carrying this message,
    // rather than being returned.
    dagger.internal.Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }

  @Override
  public app.user.chooser.UserChooserDialogProvider get() {
    return provideRouter(fragmentArgs);
  }
}
