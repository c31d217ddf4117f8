/*
 * Builds HolidayGroupListViewModel instances for the assisted factory interface, pairing the
 * caller's initial state with a context and a permission repository.
 */
package com.privovio.policy.ui.holidaygroup.list;

import android.content.Context;
import com.privovio.policy.permission.PermissionRepository;
import javax.inject.Provider;

public final class HolidayGroupListPresenterFactoryImpl implements HolidayGroupListViewModel.AssistedFactory {

    private final Provider<Context> context;

    private final Provider<PermissionRepository> repository;

    public HolidayGroupListPresenterFactoryImpl(Provider<Context> context, Provider<PermissionRepository> repository) {
        this.context = context;
        this.repository = repository;
    }

    @Override
    public HolidayGroupListViewModel create(HolidayGroupListViewState initialState) {
        // Both providers are resolved on every create call, so each view model gets whatever the
        // providers hand out at that moment.
        return new HolidayGroupListViewModel(initialState, context.get(), repository.get());
    }
}
