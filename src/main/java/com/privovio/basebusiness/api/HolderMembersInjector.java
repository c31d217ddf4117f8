/*
 * Puts the ResourceDomainApi into the api field of an existing ResourceDomainRepository.
 */
package com.privovio.basebusiness.api;

public final class HolderMembersInjector {
    public static void injectDependency(ResourceDomainRepository instance,
                                        ResourceDomainApi api) {
        instance.api = api;
    }
}
