/*
 * Builds AssignAppByUserViewModel instances for the state-based view model machinery, taking a
 * repository from the injected provider for each one it creates.
 */
package com.privovio.application.ui.assignbyuser;

import com.airbnb.mvrx.MvRxState;
import com.privovio.application.api.ApplicationRepository;
import com.privovio.basebusiness.viewmodel.BaseViewModel;
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator;

import javax.inject.Provider;

/**
 * A {@link StateViewModelCreator} that creates {@link AssignAppByUserViewModel} instances
 * from their state.
 */
public final class ApplicationAssignViewModelFactory implements
    StateViewModelCreator {

  private final Provider<ApplicationRepository> repository;

  public ApplicationAssignViewModelFactory(
      Provider<ApplicationRepository> repository) {
    this.repository = repository;
  }

  @Override
  public BaseViewModel create(MvRxState state) {
    // The generic state is cast here, so passing any other MvRxState type throws
    // ClassCastException.
    return createViewModel((AssignAppByUserViewState) state);
  }

  public AssignAppByUserViewModel createViewModel(AssignAppByUserViewState state) {
    // The provider is asked on every call, so whether view models share one repository depends on
    // how that provider is bound.
    return new AssignAppByUserViewModel(state,repository.get());
  }
}
