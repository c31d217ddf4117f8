/*
 * Builds a ScheduleListViewModel from a caller-supplied ScheduleListState, plus a Context and a
 * PermissionRepository taken from providers on each create call, so each view model receives
 * whatever instances the providers return at that moment.
 */
package com.privovio.policy.ui.schedule.list;

import android.content.Context;
import com.privovio.policy.permission.PermissionRepository;
import javax.inject.Provider;

public final class ScheduleListPresenterFactory implements ScheduleListViewModel.ViewModelAssistedFactory {
  private final Provider<Context> contextProvider;

  private final Provider<PermissionRepository> policyProvider;

  public ScheduleListPresenterFactory(Provider<Context> contextProvider,
      Provider<PermissionRepository> policyProvider) {
    this.contextProvider = contextProvider;
    this.policyProvider = policyProvider;
  }

  @Override
  public ScheduleListViewModel create(ScheduleListState scope) {
    // The argument order follows the constructor: state, context, repository.
    return new ScheduleListViewModel(scope, contextProvider.get(), policyProvider.get());
  }
}
