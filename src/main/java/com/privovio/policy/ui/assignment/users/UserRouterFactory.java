package com.privovio.policy.ui.assignment.users;

public final class UserRouterFactory implements dagger.internal.Factory<h.q.a.e.b> {
  private final FragmentArgs fragmentArgs;

  public UserRouterFactory(FragmentArgs fragmentArgs) {
    this.fragmentArgs = fragmentArgs;
  }

  public static UserRouterFactory create(FragmentArgs fragmentArgs) {
    return new UserRouterFactory(fragmentArgs);
  }

  /**
   * This router depends only on the module, not on the fragment. A null result is rejected with
   * the message below.
   */
  public static h.q.a.e.b provideRouter(FragmentArgs instance) {
    h.q.a.e.b router = instance.getUserService();
    dagger.internal.Preconditions.checkNotNull(router, "Cannot return null from a non-@Nullable @Provides method");
    return router;
  }

  @Override
  public h.q.a.e.b get() {
    return provideRouter(fragmentArgs);
  }
}
