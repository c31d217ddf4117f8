/*
 * Creates a SetNameViewModel for a given initial state and pairs it with a PermissionRepository
 * and a Context taken from providers.
 */
package com.privovio.policy.ui.create.presenter;

import android.content.Context;
import com.privovio.policy.permission.PermissionRepository;
import javax.inject.Provider;

public final class PresenterFactory implements SetNameViewModel.SetNameViewModelFactory {
    private final Provider<Context> contextProvider;
    private final Provider<PermissionRepository> policyRepositoryProvider;

    public PresenterFactory(Provider<PermissionRepository> policyRepositoryProvider,
                            Provider<Context> contextProvider) {
        this.policyRepositoryProvider = policyRepositoryProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public SetNameViewModel create(SetNameViewState initialState) {
        // Both providers are queried on every create call, not in the constructor, so each view
        // model gets whatever instance the providers hand out at that moment. The constructor
        // takes the repository first, but the view model receives state, repository, context in
        // that order.
        return new SetNameViewModel(initialState,
                policyRepositoryProvider.get(),
                contextProvider.get());
    }
}
