/*
 * Creates DetailViewModel instances from an MvRx state, plus a repository, a Context and an error
 * message manager taken from providers.
 */
package com.ui.access.ui.device.detail;

import android.content.Context;

import com.airbnb.mvrx.MvRxState;
import com.ui.access.api.AccessRepository;
import com.privovio.basebusiness.helpers.ErrorMessageManager;
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator;
import com.privovio.basebusiness.viewmodel.BaseViewModel;

import javax.inject.Provider;

public final class DetailViewModelFactory implements StateViewModelCreator {
  /**
   * The state passed in must be a DetailViewState, or the cast throws ClassCastException.
   */
  @Override
  public BaseViewModel create(MvRxState state) {
    return newInstance((DetailViewState) state);
  }

  /**
   * The providers are read on each newInstance call, not when the factory is constructed.
   */
  private final Provider<AccessRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ErrorMessageManager> managerProvider;

  public DetailViewModelFactory(Provider<AccessRepository> repositoryProvider,
      Provider<Context> contextProvider, Provider<ErrorMessageManager> managerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
    this.managerProvider = managerProvider;
  }

  public DetailViewModel newInstance(DetailViewState state) {
    // Each call reads all three providers again, so view models share an object only when a
    // provider returns the same instance.
    return new DetailViewModel(state, repositoryProvider.get(), contextProvider.get(), managerProvider.get());
  }
}
