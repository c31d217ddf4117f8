package com.privovio.policy.ui.create.schedule.select;

import com.privovio.policy.permission.PermissionRepository;
import javax.inject.Provider;

/**
 * Creates a SelectScheduleViewModel for a supplied initial state. The PermissionRepository is
 * fetched from its Provider on each create call, so every view model gets the provider's current
 * instance.
 */
public final class SelectScheduleFactory implements SelectScheduleViewModel.ViewModelFactory {
    private final Provider<PermissionRepository> policyRepositoryProvider;

    public SelectScheduleFactory(Provider<PermissionRepository> policyRepositoryProvider) {
        this.policyRepositoryProvider = policyRepositoryProvider;
    }

    @Override
    public SelectScheduleViewModel create(SelectScheduleViewState initialState) {
        return new SelectScheduleViewModel(initialState,
                policyRepositoryProvider.get());
    }
}
