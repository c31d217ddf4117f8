package com.privovio.policy.ui.main;

/**
 * Builds the access policy screen's view model from its state alone.
 */
public final class PolicyMainPresenterFactory implements PolicyMainViewModel.ViewModelFactory {
    @Override
    public PolicyMainViewModel create(PolicyMainViewState state) {
        return new PolicyMainViewModel(state);
    }
}
