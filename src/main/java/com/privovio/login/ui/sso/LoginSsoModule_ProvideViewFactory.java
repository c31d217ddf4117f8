package com.privovio.login.ui.sso;

public final class LoginSsoModule_ProvideViewFactory implements j.b.c<LoginSsoView> {
    private final LoginSsoModule module;

    private final n.a.a<LoginSsoFragment> fragmentProvider;

    public LoginSsoModule_ProvideViewFactory(LoginSsoModule module, n.a.a<LoginSsoFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public LoginSsoView get() {
        return provideView(this.module, this.fragmentProvider.get());
    }

    public static LoginSsoModule_ProvideViewFactory create(LoginSsoModule module, n.a.a<LoginSsoFragment> fragmentProvider) {
        return new LoginSsoModule_ProvideViewFactory(module, fragmentProvider);
    }

    public static LoginSsoView provideView(LoginSsoModule instance, LoginSsoFragment fragment) {
        // The result is discarded; the fragment is null-checked and returned as the view.
        instance.provideView(fragment);
        j.b.f_2.c(fragment, "Cannot return null from a non-@Nullable @Provides method");
        return (LoginSsoView) fragment;
    }
}
