/*
 * Builds a UserFaceViewModel from an initial state. It keeps three providers and resolves them
 * only when create is called, so each view model gets the repository, context and error toaster
 * that the providers return at that moment.
 */
package com.privovio.identification.ui.facemanage.FaceRecord;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator;
import com.privovio.basebusiness.viewmodel.BaseViewModel;
import com.privovio.identification.data.IdentificationRepository;

import javax.inject.Provider;

public final class UserFaceRecordViewModelFactory implements StateViewModelCreator {
  /**
   * Stored unresolved; get() is deferred until create.
   */
  private final Provider<IdentificationRepository> identificationRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ErrorToaster> errorToasterProvider;

  public UserFaceRecordViewModelFactory(
      Provider<IdentificationRepository> identificationRepositoryProvider,
      Provider<Context> contextProvider, Provider<ErrorToaster> errorToasterProvider) {
    this.identificationRepositoryProvider = identificationRepositoryProvider;
    this.contextProvider = contextProvider;
    this.errorToasterProvider = errorToasterProvider;
  }

  @Override
  public BaseViewModel create(com.airbnb.mvrx.MvRxState initialState) {
    // The generic entry point casts the state, so any MvRxState other than UserFaceViewState
    // throws ClassCastException here.
    return create((UserFaceViewState) initialState);
  }

  public UserFaceViewModel create(UserFaceViewState initialState) {
    // Each provider's get() runs on every create call, in argument order.
    return new UserFaceViewModel(initialState, identificationRepositoryProvider.get(), contextProvider.get(), errorToasterProvider.get());
  }
}
