package com.privovio.login.ui.login;

public final class LoginModule_ProvideFragmentFactory implements dagger.internal.Factory<LoginView> {
  private final LoginViewProvider module;

  private final javax.inject.Provider<LoginFragment> fragmentProvider;

  public LoginModule_ProvideFragmentFactory(LoginViewProvider module,
      javax.inject.Provider<LoginFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static LoginModule_ProvideFragmentFactory create(LoginViewProvider module,
      javax.inject.Provider<LoginFragment> fragmentProvider) {
    return new LoginModule_ProvideFragmentFactory(module, fragmentProvider);
  }

  /**
   * The module's provideLoginView is called only for any side effect it has; its return value is
   * ignored and the fragment itself is cast to LoginView. The fragment must implement LoginView,
   * and a null fragment fails the null check rather than being returned.
   */
  public static LoginView provideFragment(LoginViewProvider instance,
      LoginFragment fragment) {
    instance.provideLoginView(fragment);
    // the fragment itself is handed out as the view
    dagger.internal.Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
    return (LoginView) fragment;
  }

  @Override
  public LoginView get() {
    // A fresh fragment is pulled from the provider on every call, and nothing here caches the
    // result.
    return provideFragment(module, fragmentProvider.get());
  }
}
