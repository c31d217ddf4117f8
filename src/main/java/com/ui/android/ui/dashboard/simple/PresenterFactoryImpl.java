package com.ui.android.ui.dashboard.simple;

import android.content.Context;

import com.ui.android.api.DashboardRepository;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.PrivilegeChecker;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.basebusiness.repo.AppRepository;

/**
 * Builds each view model from a ProfileData supplied by the caller plus seven dependencies held
 * behind providers.
 */
public final class PresenterFactoryImpl implements DashboardViewModel.DashboardViewModelFactory {
  private final n.a.a<Context> configProvider;
  
  private final n.a.a<AppPreferences> basePreferenceProvider;
  
  private final n.a.a<AppRepository> storeProvider;
  
  private final n.a.a<DashboardRepository> deviceProvider;
  
  private final n.a.a<PermissionChecker> privilegeValidatorProvider;
  
  private final n.a.a<PrivilegeChecker> permissionProvider;
  
  private final n.a.a<LocationPreferences> locationPreferenceProvider;
  
  /**
   * Only stores the providers; none of them is asked for a value until create runs.
   */
  public PresenterFactoryImpl(n.a.a<Context> paramProvider1, n.a.a<AppPreferences> paramProvider2, n.a.a<AppRepository> paramProvider3, n.a.a<DashboardRepository> paramProvider4, n.a.a<PermissionChecker> paramProvider5, n.a.a<PrivilegeChecker> paramProvider6, n.a.a<LocationPreferences> paramProvider7) {
    this.configProvider = paramProvider1;
    this.basePreferenceProvider = paramProvider2;
    this.storeProvider = paramProvider3;
    this.deviceProvider = paramProvider4;
    this.privilegeValidatorProvider = paramProvider5;
    this.permissionProvider = paramProvider6;
    this.locationPreferenceProvider = paramProvider7;
  }
  
  @Override
  public DashboardViewModel create(ProfileData paramProfileData) {
    // Every call resolves all seven providers again, so whether two view models share an instance
    // depends on each provider. The argument order must match the DashboardViewModel constructor.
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
