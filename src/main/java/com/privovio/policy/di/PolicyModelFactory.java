/*
 * Dagger factory that supplies a PermissionApi by passing a RetrofitManager to
 * AccessPolicyApiProvider. get() pulls a RetrofitManager from its Provider on each call and hands
 * it to the static provideModel, which rejects a null result.
 */
package com.privovio.policy.di;

import com.privovio.basebusiness.repo.RetrofitManager;
import com.privovio.policy.permission.PermissionApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PolicyModelFactory implements Factory<PermissionApi> {
    private final AccessPolicyApiProvider module;

    private final Provider<RetrofitManager> storeProvider;

    public PolicyModelFactory(AccessPolicyApiProvider module,
                              Provider<RetrofitManager> storeProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
    }


    @Override
    public PermissionApi get() {
        // Nothing is cached here: each get() calls the module method again.
        return provideModel(module, storeProvider.get());
    }

    public static PolicyModelFactory create(
            AccessPolicyApiProvider module,
            Provider<RetrofitManager> storeProvider) {
        return new PolicyModelFactory(module, storeProvider);
    }

    public static PermissionApi provideModel(
            AccessPolicyApiProvider module,
            RetrofitManager store) {
        // checkNotNull throws a NullPointerException with this message if the module returns null,
        // so a null never reaches callers.
        return Preconditions.checkNotNull(
                module.provideAccessPolicyApi(store),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
