/*
 * Builds CaptureViewModel instances for the generic state-based view model creation path. create
 * narrows the incoming MvRx state to CaptureListViewState. It then passes that state, together
 * with a context, location preferences and the system log repository read from the three
 * providers, to the view model constructor.
 */
package com.ui.systemlog.ui.capture;

import android.content.Context;

import com.airbnb.mvrx.MvRxState;
import com.ui.systemlog.api.SystemLogRepository;
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.basebusiness.viewmodel.BaseViewModel;

import javax.inject.Provider;

public final class CaptureControllerFactory implements StateViewModelCreator {

  private final Provider<Context> contextProvider;

  private final Provider<LocationPreferences> dependencyProvider;

  private final Provider<SystemLogRepository> logRepositoryProvider;

  public CaptureControllerFactory(Provider<Context> contextProvider,
      Provider<LocationPreferences> dependencyProvider,
      Provider<SystemLogRepository> logRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.dependencyProvider = dependencyProvider;
    this.logRepositoryProvider = logRepositoryProvider;
  }

  @Override
  public BaseViewModel create(MvRxState state) {
    // A state of any other type fails this cast with a ClassCastException; a null state passes the
    // cast and reaches the constructor.
    return createViewModel((CaptureListViewState) state);
  }

  public CaptureViewModel createViewModel(CaptureListViewState state)
      {
    // The providers are read on every call, so each view model gets whatever instance each
    // provider hands out at that moment.
    return new CaptureViewModel(
        state,
        contextProvider.get(),
        dependencyProvider.get(),
        logRepositoryProvider.get());
  }
}
