/*
 * Creates the assign-app view model from its initial state. Gson, a Context and the
 * ApplicationRepository are each held as a Provider and resolved only when a view model is built.
 * The generic create entry point casts the state and delegates to the typed createViewModel.
 */
package com.privovio.application.ui.assignapp;

import android.content.Context;

import com.airbnb.mvrx.MvRxState;
import com.google.gson.Gson;
import com.privovio.application.api.ApplicationRepository;
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator;
import com.privovio.basebusiness.viewmodel.BaseViewModel;

public final class AssignAppMvrxViewModelFactory implements StateViewModelCreator {
  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<ApplicationRepository> repositoryProvider;

  public AssignAppMvrxViewModelFactory(javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ApplicationRepository> repositoryProvider) {
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final BaseViewModel create(MvRxState viewState) {
    // The cast throws ClassCastException if the state passed in is not an AssignAppState.
    return createViewModel((AssignAppState)viewState);
  }

  public final AssignAppViewModel createViewModel(AssignAppState viewState) {
    // Each provider is queried on every call, so every new view model gets whatever instance its
    // provider supplies at that moment.
    return new AssignAppViewModel(viewState, this.gsonProvider.get(), this.contextProvider.get(), this.repositoryProvider.get());
  }
}
