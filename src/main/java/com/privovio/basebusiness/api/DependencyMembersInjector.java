/*
 * Puts the EsmApi into the api field of an existing EsmRepository.
 */
package com.privovio.basebusiness.api;

public final class DependencyMembersInjector {
    public static void injectDependency(EsmRepository instance, EsmApi api) {
        instance.api = api;
    }
}
