/*
 * Dagger Factory that builds a new AccountRemoteSource per get call. It then fills the instance
 * through ApiRepositoryMembersInjector with the UumApiService and RetrofitManager from its
 * providers.
 */
package com.privovio.basebusiness.api;

import com.privovio.basebusiness.repo.RetrofitManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiRepositoryFactory implements Factory<AccountRemoteSource> {
    private final Provider<UumApiService> apiServiceProvider;

    private final Provider<RetrofitManager> repositoryProvider;

    public ApiRepositoryFactory(Provider<UumApiService> apiServiceProvider,
                                Provider<RetrofitManager> repositoryProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static ApiRepositoryFactory create(Provider<UumApiService> apiServiceProvider,
                                              Provider<RetrofitManager> repositoryProvider) {
        return new ApiRepositoryFactory(apiServiceProvider, repositoryProvider);
    }

    /**
     * No-arg construction; both fields stay null until the injector runs.
     */
    public static AccountRemoteSource newInstance() {
        return new AccountRemoteSource();
    }

    @Override
    public AccountRemoteSource get() {
        AccountRemoteSource instance = newInstance();
        // The UumApiService goes into the api field and the RetrofitManager into the field named
        // settings. Both are set before the instance is handed out.
        ApiRepositoryMembersInjector.injectApiService(instance, this.apiServiceProvider.get());
        ApiRepositoryMembersInjector.injectRepository(instance, this.repositoryProvider.get());
        return instance;
    }
}
