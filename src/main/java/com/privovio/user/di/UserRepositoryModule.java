/*
 * Supplies UserApi instances through Dagger's Factory interface: each get call pulls a
 * RetrofitManager from the provider and passes it, with the held UserApiModule, to
 * provideUserRepository, which asks the module to build the API. Nothing is cached here, so every
 * get call runs createUserApi again.
 */
package com.privovio.user.di;

import com.privovio.basebusiness.repo.RetrofitManager;
import com.privovio.user.api.UserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserRepositoryModule implements Factory<UserApi> {
    private final UserApiModule module;
    private final Provider<RetrofitManager> retrofitManagerProvider;

    public UserRepositoryModule(UserApiModule module, Provider<RetrofitManager> retrofitManagerProvider) {
        this.module = module;
        this.retrofitManagerProvider = retrofitManagerProvider;
    }

    public static UserRepositoryModule create(UserApiModule module, Provider<RetrofitManager> retrofitManagerProvider) {
        return new UserRepositoryModule(module, retrofitManagerProvider);
    }

    public static UserApi provideUserRepository(UserApiModule api, RetrofitManager retrofitManager) {
        UserApi userApi = api.createUserApi(retrofitManager);
        // A null from createUserApi fails here with a NullPointerException carrying this message
        // instead of reaching the injection site.
        Preconditions.checkNotNull(userApi, "Cannot return null from a non-@Nullable @Provides method");
        return userApi;
    }

    @Override
    public UserApi get() {
        return provideUserRepository(module, retrofitManagerProvider.get());
    }
}
