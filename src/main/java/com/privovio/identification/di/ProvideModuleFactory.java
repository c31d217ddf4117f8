/*
 * Dagger factory for DoorAccessApi. get() takes a RetrofitManager from its provider and passes it
 * to IdentificationApiModule.provideIdentificationApi, which builds the instance. A null result is
 * rejected rather than handed on.
 */
package com.privovio.identification.di;

import com.privovio.basebusiness.repo.RetrofitManager;
import com.privovio.identification.data.DoorAccessApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideModuleFactory implements Factory<DoorAccessApi> {
    private final IdentificationApiModule module;
    private final Provider<RetrofitManager> serviceProvider;

    public ProvideModuleFactory(IdentificationApiModule module, Provider<RetrofitManager> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    /**
     * The module is asked again on every call; nothing is cached here.
     */
    @Override
    public DoorAccessApi get() {
        return provide(this.module, this.serviceProvider.get());
    }

    public static DoorAccessApi provide(IdentificationApiModule module, RetrofitManager service) {
        DoorAccessApi instance = module.provideIdentificationApi(service);
        // If the module returns null, this throws a NullPointerException carrying the message,
        // because the binding is not declared nullable.
        Preconditions.checkNotNull(instance, "Cannot return null from Provider non-@Nullable @Provides method");
        return instance;
    }

    public static ProvideModuleFactory create(IdentificationApiModule module, Provider<RetrofitManager> serviceProvider2) {
        return new ProvideModuleFactory(module, serviceProvider2);
    }
}
