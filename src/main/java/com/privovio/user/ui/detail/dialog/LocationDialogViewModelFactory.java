/*
 * Builds PinCodeSetViewModel objects through the StateViewModelCreator interface, pairing the
 * given state with a Context drawn from the provider on each call.
 */
package com.privovio.user.ui.detail.dialog;

import android.content.Context;

import com.airbnb.mvrx.MvRxState;
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator;
import com.privovio.basebusiness.viewmodel.BaseViewModel;

import javax.inject.Provider;

public final class LocationDialogViewModelFactory implements StateViewModelCreator {
  private final Provider<Context> contextProvider;

  public LocationDialogViewModelFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public PinCodeSetViewModel createViewModel(PinCodeSetViewState state) {
    return new PinCodeSetViewModel(state, this.contextProvider.get());
  }

  @Override
  public BaseViewModel create(MvRxState viewState) {
    // The cast accepts only PinCodeSetViewState; any other MvRxState passed here throws
    // ClassCastException before a view model is built.
    return this.createViewModel(((PinCodeSetViewState) viewState));
  }
}
