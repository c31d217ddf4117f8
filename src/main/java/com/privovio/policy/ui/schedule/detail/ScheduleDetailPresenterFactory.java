/*
 * Implements the presenter's assisted factory. The caller supplies the ScheduleDetailState, and
 * the other four constructor arguments come from providers. Each newPresenter call pulls values
 * from all four providers and builds a new ScheduleDetailPresenter.
 */
package com.privovio.policy.ui.schedule.detail;

import android.content.Context;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.policy.permission.PermissionRepository;
import javax.inject.Provider;

public final class ScheduleDetailPresenterFactory
    implements ScheduleDetailPresenter.ScheduleDetailViewModelFactory {
  private final Provider<PermissionRepository> policyProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ErrorToaster> itemProvider;

  private final Provider<LocationPreferences> schedulerProvider;

  public ScheduleDetailPresenterFactory(Provider<PermissionRepository> policyProvider,
      Provider<Context> contextProvider, Provider<ErrorToaster> itemProvider,
      Provider<LocationPreferences> schedulerProvider) {
    this.policyProvider = policyProvider;
    this.contextProvider = contextProvider;
    this.itemProvider = itemProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ScheduleDetailPresenter newPresenter(ScheduleDetailState state) {
    // The argument order must match the ScheduleDetailPresenter constructor: state, repository,
    // context, toaster, preferences.
    return new ScheduleDetailPresenter(
    state, policyProvider.get(), contextProvider.get(), itemProvider.get(), schedulerProvider.get()
    );
  }
}
