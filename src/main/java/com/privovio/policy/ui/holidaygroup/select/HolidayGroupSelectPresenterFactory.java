/*
 * Creates HolidayGroupSelectViewModel instances from an initial state and a permission repository,
 * for the select view-model factory interface.
 */
package com.privovio.policy.ui.holidaygroup.select;

import com.privovio.policy.permission.PermissionRepository;
import javax.inject.Provider;

public final class HolidayGroupSelectPresenterFactory implements HolidayGroupSelectViewModel.ViewModelFactory {

    private final Provider<PermissionRepository> repository;

    public HolidayGroupSelectPresenterFactory(Provider<PermissionRepository> repository) {
        this.repository = repository;
    }

    @Override
    public HolidayGroupSelectViewModel create(HolidayGroupSelectViewState initialState) {
        // The repository provider is resolved on every create call, so each view model gets the
        // provider's current instance.
        return new HolidayGroupSelectViewModel(initialState, repository.get());
    }
}
