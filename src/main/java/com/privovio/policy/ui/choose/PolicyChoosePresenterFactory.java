package com.privovio.policy.ui.choose;

import android.content.Context;

import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.policy.permission.PermissionRepository;

/**
 * Builds the view model with fresh instances from each provider on every create call, so state is
 * never shared between view models.
 */
public final class PolicyChoosePresenterFactory implements PolicyChooseViewModel.Factory {
    private final n.a.a<PermissionRepository> policyRepositoryProvider;

    private final n.a.a<Context> contextProvider;

    private final n.a.a<LocationPreferences> dataProvider;

    public PolicyChoosePresenterFactory(n.a.a<PermissionRepository> policyRepositoryProvider,
            n.a.a<Context> contextProvider, n.a.a<LocationPreferences> dataProvider) {
        this.policyRepositoryProvider = policyRepositoryProvider;
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
    }


    @Override
    public PolicyChooseViewModel create(PolicyChooseViewState state) {
        // The providers are read in argument order; none is read until create is called.
        return new PolicyChooseViewModel(state, policyRepositoryProvider.get(), contextProvider.get(), dataProvider.get());
    }
}
