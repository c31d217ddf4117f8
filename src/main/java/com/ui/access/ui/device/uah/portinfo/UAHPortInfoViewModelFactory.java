/*
 * Creates PortInfoViewModel instances from a state object, taking a repository, a Context and an
 * ErrorToaster from providers at creation time. The generic create entry point narrows the state
 * to UAHPortInfoViewState and forwards it to createViewModel, which can also be called directly
 * with a state that is already typed.
 */
package com.ui.access.ui.device.uah.portinfo;

import android.content.Context;

import com.airbnb.mvrx.MvRxState;

import com.ui.access.api.AccessRepository;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator;
import com.privovio.basebusiness.viewmodel.BaseViewModel;

import javax.inject.Provider;

public final class UAHPortInfoViewModelFactory implements StateViewModelCreator {
  private final Provider<AccessRepository> repository;

  private final Provider<Context> context;

  private final Provider<ErrorToaster> dataSourceProvider;

  public UAHPortInfoViewModelFactory(Provider<AccessRepository> repository,
      Provider<Context> context, Provider<ErrorToaster> dataSourceProvider) {
    this.repository = repository;
    this.context = context;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public BaseViewModel create(MvRxState state) {
    // The cast fails with a ClassCastException if the state is anything other than a
    // UAHPortInfoViewState.
    return createViewModel((UAHPortInfoViewState) state);
  }

  public PortInfoViewModel createViewModel(UAHPortInfoViewState state) {
    // Each call takes values from all three providers again, so view models built at different
    // times may receive different instances.
    return new PortInfoViewModel(state, repository.get(), context.get(), dataSourceProvider.get());
  }
}
