/*
 * Creates a ChoosePolicyViewModel from its view state for the StateViewModelCreator contract.
 * Every call pulls a permission repository and a permission checker from injected providers.
 */
package com.privovio.policy.ui.choosepolicy;

import com.airbnb.mvrx.MvRxState;
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.viewmodel.BaseViewModel;
import com.privovio.policy.permission.PermissionRepository;

public final class ChoosePolicyViewModelFactory implements StateViewModelCreator<ChoosePolicyViewModel, ChoosePolicyViewState> {

    private final javax.inject.Provider<PermissionRepository> policyRepositoryProvider;

    /**
     * Supplies the PermissionChecker handed to each new view model.
     */
    private final javax.inject.Provider<PermissionChecker> userProvider;

    public ChoosePolicyViewModelFactory(javax.inject.Provider<PermissionRepository> policyRepositoryProvider,
            javax.inject.Provider<PermissionChecker> userProvider) {
        this.policyRepositoryProvider = policyRepositoryProvider;
        this.userProvider = userProvider;
    }

    @Override
    public ChoosePolicyViewModel create(ChoosePolicyViewState state) {
        // The interface method only forwards, so both entry points build the model the same way.
        return createViewModel(state);
    }

    public ChoosePolicyViewModel createViewModel(ChoosePolicyViewState state) {
        return new ChoosePolicyViewModel(state, policyRepositoryProvider.get(), userProvider.get());
    }
}
