/*
 * A Dagger factory that supplies LoginSsoView by taking the current fragment from its provider and
 * returning it as the view. get() fetches the fragment on each call and passes it to the static
 * provideView, which the static create() lets other Dagger code use without an instance.
 */
package com.privovio.login.ui.sso;

public final class LoginSsoModule_ProvideViewFactory implements dagger.internal.Factory<LoginSsoView> {
    private final LoginSsoModule module;

    private final javax.inject.Provider<LoginSsoFragment> fragmentProvider;

    public LoginSsoModule_ProvideViewFactory(LoginSsoModule module, javax.inject.Provider<LoginSsoFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public LoginSsoView get() {
        return provideView(this.module, this.fragmentProvider.get());
    }

    public static LoginSsoModule_ProvideViewFactory create(LoginSsoModule module, javax.inject.Provider<LoginSsoFragment> fragmentProvider) {
        return new LoginSsoModule_ProvideViewFactory(module, fragmentProvider);
    }

    public static LoginSsoView provideView(LoginSsoModule instance, LoginSsoFragment fragment) {
        instance.provideView(fragment);
        // A null fragment stops here with Dagger's precondition error instead of injecting a null
        // view.
        dagger.internal.Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        return (LoginSsoView) fragment;
    }
}
