/*
 * Dagger factory for PermissionRepository that builds it with the no-argument constructor and then
 * sets its fields, rather than passing them in. get() creates an instance, sets its
 * LocationPreferences and PermissionApi through PolicyPresenterInjector and returns it, so each
 * call yields a new repository.
 */
package com.privovio.policy.permission;

import com.privovio.basebusiness.preferences.LocationPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PolicyPresenterFactory implements Factory<PermissionRepository> {
    private final Provider<LocationPreferences> repositoryProvider;

    private final Provider<PermissionApi> helperProvider;

    public PolicyPresenterFactory(Provider<LocationPreferences> repositoryProvider,
                                  Provider<PermissionApi> helperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.helperProvider = helperProvider;
    }


    @Override
    public PermissionRepository get() {
        // The fields are set only after construction, so locationPreference and api are still null
        // while the constructor runs.
        PermissionRepository instance = newInstance();
        PolicyPresenterInjector.injectRepository(instance, repositoryProvider.get());
        PolicyPresenterInjector.injectHelper(instance, helperProvider.get());
        return instance;
    }

    public static PolicyPresenterFactory create(
            Provider<LocationPreferences> repositoryProvider,
            Provider<PermissionApi> helperProvider) {
        return new PolicyPresenterFactory(repositoryProvider, helperProvider);
    }

    public static PermissionRepository newInstance() {
        return new PermissionRepository();
    }
}
