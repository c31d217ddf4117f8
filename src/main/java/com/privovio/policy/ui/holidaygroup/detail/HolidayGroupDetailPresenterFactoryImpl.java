/*
 * Builds a HolidayGroupDetailViewModel from a given initial view state plus a permission
 * repository, a context and location preferences. All three are fetched from providers on each
 * create() call. The constructor order of repository, context, preferences is the order create()
 * passes them to the view model.
 */
package com.privovio.policy.ui.holidaygroup.detail;

import android.content.Context;

import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.policy.permission.PermissionRepository;

public final class HolidayGroupDetailPresenterFactoryImpl implements HolidayGroupDetailViewModel.ViewModelFactory {
    private final javax.inject.Provider<Context> context;
    private final javax.inject.Provider<LocationPreferences> appConfig;
    private final javax.inject.Provider<PermissionRepository> policyRepository;

    public HolidayGroupDetailPresenterFactoryImpl(javax.inject.Provider<PermissionRepository> policyRepository, javax.inject.Provider<Context> context,
            javax.inject.Provider<LocationPreferences> appConfig) {
        this.policyRepository = policyRepository;
        this.context = context;
        this.appConfig = appConfig;
    }

    @Override // com.privovio.policy.ui.holidaygroup.detail.HolidayGroupDetailViewModel.ViewModelFactory
    public HolidayGroupDetailViewModel create(HolidayGroupDetailViewState initialState) {
        // Providers are read here, once per view model, not when this factory is built. Argument
        // order must track the view model's constructor.
        return new HolidayGroupDetailViewModel(initialState, this.policyRepository.get(), this.context.get(), this.appConfig.get());
    }
}
