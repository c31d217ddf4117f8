/*
 * Dagger factory that obtains a SystemLogApi from SystemLogModule, passing it the RetrofitManager
 * taken from the provider on every get call. The static provideSystemLogApi makes the actual
 * module call and rejects a null result. A module method that returns null therefore fails here,
 * at creation time, rather than later when the API is used.
 */
package com.ui.systemlog.di;

import com.ui.systemlog.api.SystemLogApi;
import com.privovio.basebusiness.repo.RetrofitManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SystemLogApiFactory implements Factory<SystemLogApi> {
    private final SystemLogModule module;

    private final Provider<RetrofitManager> dependencyProvider;

    public SystemLogApiFactory(SystemLogModule module,
                               Provider<RetrofitManager> dependencyProvider) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public SystemLogApi get() {
        return provideSystemLogApi(module, dependencyProvider.get());
    }

    public static SystemLogApiFactory create(SystemLogModule module,
                                             Provider<RetrofitManager> dependencyProvider) {
        return new SystemLogApiFactory(module, dependencyProvider);
    }

    public static SystemLogApi provideSystemLogApi(SystemLogModule instance,
                                                   RetrofitManager dependency) {
        // checkNotNull returns the module's value unchanged when it is non-null and otherwise
        // throws a NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.provideSystemLogApi(dependency), "Cannot return null from a non-@Nullable @Provides method");
    }
}
