/*
 * Creates a SetScheduleViewModel for a supplied initial state and attaches a PermissionRepository.
 * The repository is fetched from its Provider inside create rather than at construction, so each
 * new view model gets the provider's current instance.
 */
package com.privovio.policy.ui.create.schedule;

import com.privovio.policy.permission.PermissionRepository;
import javax.inject.Provider;

public final class ScheduleFactory implements SetScheduleViewModel.ScheduleViewModelAssistedFactory {
    private final Provider<PermissionRepository> policyRepositoryProvider;

    public ScheduleFactory(Provider<PermissionRepository> policyRepositoryProvider) {
        this.policyRepositoryProvider = policyRepositoryProvider;
    }

    @Override
    public SetScheduleViewModel create(SetScheduleViewState initialState) {
        return new SetScheduleViewModel(initialState,
                policyRepositoryProvider.get());
    }
}
