/*
 * Dagger factory that supplies RoleApi. get pulls a RetrofitManager from its provider and passes
 * it, together with the module, to proxyProvideRoleApi, which calls the module's provide method.
 */
package com.privovio.rolemanage.di;

import com.privovio.basebusiness.repo.RetrofitManager;
import com.privovio.rolemanage.api.RoleApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoleApiFactory implements Factory<RoleApi> {
    private final RoleApiModule module;

    private final Provider<RetrofitManager> retrofitProvider;

    public RoleApiFactory(RoleApiModule module, Provider<RetrofitManager> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public RoleApi get() {
        return proxyProvideRoleApi(module, retrofitProvider.get());
    }

    public static RoleApiFactory create(RoleApiModule module,
            Provider<RetrofitManager> retrofitProvider) {
        return new RoleApiFactory(module, retrofitProvider);
    }

    public static RoleApi proxyProvideRoleApi(RoleApiModule instance, RetrofitManager retrofit) {
        // If the module returns null, this throws a NullPointerException with the given message
        // instead of handing null to the injection site.
        return Preconditions.checkNotNull(instance.provideRoleApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
