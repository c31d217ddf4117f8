/*
 * Implements DashboardViewModelFactory, which is the type the fragment injector stores. It
 * resolves its dependencies only when a view model is created, not when the factory itself is
 * constructed.
 */
package com.ui.android.ui.dashboard.simple;

import android.content.Context;

import com.ui.android.api.DashboardRepository;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.PrivilegeChecker;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.basebusiness.repo.AppRepository;

/**
 * Builds each view model from the initial DashboardViewState plus seven dependencies held
 * behind providers.
 */
public final class PresenterFactoryImpl implements DashboardViewModel.DashboardViewModelFactory {
  /**
   * configProvider yields the Context, storeProvider the AppRepository and deviceProvider the
   * DashboardRepository; match these fields by their generic type, not by their name.
   */
  private final javax.inject.Provider<Context> configProvider;
  
  private final javax.inject.Provider<AppPreferences> basePreferenceProvider;
  
  private final javax.inject.Provider<AppRepository> storeProvider;
  
  private final javax.inject.Provider<DashboardRepository> deviceProvider;
  
  /**
   * privilegeValidatorProvider holds the PermissionChecker and permissionProvider holds the
   * PrivilegeChecker; keep the two apart when adding or reordering dependencies.
   */
  private final javax.inject.Provider<PermissionChecker> privilegeValidatorProvider;
  
  private final javax.inject.Provider<PrivilegeChecker> permissionProvider;
  
  private final javax.inject.Provider<LocationPreferences> locationPreferenceProvider;
  
  /**
   * Parameters one to seven are stored in the same order as the fields above, so callers must pass
   * them in that order.
   */
  public PresenterFactoryImpl(javax.inject.Provider<Context> paramProvider1, javax.inject.Provider<AppPreferences> paramProvider2, javax.inject.Provider<AppRepository> paramProvider3, javax.inject.Provider<DashboardRepository> paramProvider4, javax.inject.Provider<PermissionChecker> paramProvider5, javax.inject.Provider<PrivilegeChecker> paramProvider6, javax.inject.Provider<LocationPreferences> paramProvider7) {
    this.configProvider = paramProvider1;
    this.basePreferenceProvider = paramProvider2;
    this.storeProvider = paramProvider3;
    this.deviceProvider = paramProvider4;
    this.privilegeValidatorProvider = paramProvider5;
    this.permissionProvider = paramProvider6;
    this.locationPreferenceProvider = paramProvider7;
  }
  
  @Override
  public DashboardViewModel create5(DashboardViewState paramProfileData) {
    // Every call runs get() on all seven providers, so each view model receives whatever the
    // providers return at that moment. Arguments follow the view model constructor's order, with
    // the state first.
    return new DashboardViewModel(paramProfileData, this.configProvider
        .get(), this.basePreferenceProvider
        .get(), this.storeProvider
        .get(), this.deviceProvider
        .get(), this.privilegeValidatorProvider
        .get(), this.permissionProvider
        .get(), this.locationPreferenceProvider
        .get());
  }
}
