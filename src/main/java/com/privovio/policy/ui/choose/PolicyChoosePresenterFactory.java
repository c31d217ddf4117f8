/*
 * Builds a PolicyChooseViewModel for a given view state from three injected providers. The
 * providers themselves are kept rather than their values, so every create call asks each provider
 * again.
 */
package com.privovio.policy.ui.choose;

import android.content.Context;

import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.policy.permission.PermissionRepository;

public final class PolicyChoosePresenterFactory implements PolicyChooseViewModel.Factory {
    private final javax.inject.Provider<PermissionRepository> policyRepositoryProvider;

    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<LocationPreferences> dataProvider;

    public PolicyChoosePresenterFactory(javax.inject.Provider<PermissionRepository> policyRepositoryProvider,
            javax.inject.Provider<Context> contextProvider, javax.inject.Provider<LocationPreferences> dataProvider) {
        this.policyRepositoryProvider = policyRepositoryProvider;
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
    }


    @Override
    public PolicyChooseViewModel create(PolicyChooseViewState state) {
        // Argument order must match the view model constructor: state, repository, context, then
        // the LocationPreferences that dataProvider supplies.
        return new PolicyChooseViewModel(state, policyRepositoryProvider.get(), contextProvider.get(), dataProvider.get());
    }
}
