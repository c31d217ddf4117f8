/*
 * A Dagger Factory that, on each get(), takes the fragment from its provider and passes it through
 * LoginCompanyModule.provideView.
 */
package com.privovio.login.ui.company;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the company fragment itself as its CompanyView.
 */
public final class LoginCompanyModule_ProvideViewFactory implements Factory<CompanyView> {
    private final LoginCompanyModule module;

    private final Provider<LoginCompanyFragment> fragmentProvider;

    public LoginCompanyModule_ProvideViewFactory(LoginCompanyModule module, Provider<LoginCompanyFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public CompanyView get() {
        return provideView(module, fragmentProvider.get());
    }

    public static LoginCompanyModule_ProvideViewFactory create(LoginCompanyModule module, Provider<LoginCompanyFragment> fragmentProvider) {
        return new LoginCompanyModule_ProvideViewFactory(module, fragmentProvider);
    }

    /**
     * The static form lets a caller that already holds the module and the fragment get the view
     * without building a Factory.
     */
    public static CompanyView provideView(LoginCompanyModule instance, LoginCompanyFragment fragment) {
        // A null result throws NullPointerException with this message, because the binding is not
        // @Nullable. provideView returns the fragment it is given, so null arises only if the
        // fragment provider gave null.
        return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
