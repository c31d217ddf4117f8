/*
 * Dagger Factory giving a fresh EsmRepository per get call. Its api field is set from the EsmApi
 * provider through DependencyMembersInjector before the instance is returned.
 */
package com.privovio.basebusiness.api;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DependencyFactory implements Factory<EsmRepository> {
    private final Provider<EsmApi> dependencyProvider;

    public DependencyFactory(Provider<EsmApi> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    public static DependencyFactory create(Provider<EsmApi> dependencyProvider) {
        return new DependencyFactory(dependencyProvider);
    }

    /**
     * The api field stays null until the injector runs, which get does.
     */
    public static EsmRepository newInstance() {
        return new EsmRepository();
    }

    @Override
    public EsmRepository get() {
        EsmRepository instance = newInstance();
        DependencyMembersInjector.injectDependency(instance, this.dependencyProvider.get());
        return instance;
    }
}
