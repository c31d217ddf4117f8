package com.privovio.login.ui.login;

public final class LoginModule_ProvideFragmentFactory implements j.b.c<LoginView> {
  private final LoginViewProvider module;

  private final n.a.a<LoginFragment> fragmentProvider;

  public LoginModule_ProvideFragmentFactory(LoginViewProvider module,
      n.a.a<LoginFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static LoginModule_ProvideFragmentFactory create(LoginViewProvider module,
      n.a.a<LoginFragment> fragmentProvider) {
    return new LoginModule_ProvideFragmentFactory(module, fragmentProvider);
  }

  /**
   * The module's provideView is called only for any side effect it has; its return value is
   * ignored and the fragment itself is cast to LoginView. The fragment must implement LoginView,
   * and a null fragment fails the null check rather than being returned.
   */
  public static LoginView provideFragment(LoginViewProvider instance,
      LoginFragment fragment) {
    instance.provideView(fragment);
    // the fragment itself is handed out as the view
    j.b.f_2.c(fragment, "Cannot return null from a non-@Nullable @Provides method");
    return (LoginView) fragment;
  }

  @Override
  public LoginView get() {
    // A fresh fragment is pulled from the provider on every call, and nothing here caches the
    // result.
    return provideFragment(module, fragmentProvider.get());
  }
}
