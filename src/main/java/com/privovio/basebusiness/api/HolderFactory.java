/*
 * Dagger Factory giving a fresh ResourceDomainRepository per get call. Its api field is filled
 * from the ResourceDomainApi provider via HolderMembersInjector before the instance is returned.
 */
package com.privovio.basebusiness.api;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HolderFactory implements Factory<ResourceDomainRepository> {
    private final Provider<ResourceDomainApi> dependencyProvider;

    public HolderFactory(Provider<ResourceDomainApi> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    public static HolderFactory create(Provider<ResourceDomainApi> dependencyProvider) {
        return new HolderFactory(dependencyProvider);
    }

    /**
     * Returns an instance whose api field is still null.
     */
    public static ResourceDomainRepository newInstance() {
        return new ResourceDomainRepository();
    }

    @Override
    public ResourceDomainRepository get() {
        ResourceDomainRepository instance = newInstance();
        HolderMembersInjector.injectDependency(instance, this.dependencyProvider.get());
        return instance;
    }
}
