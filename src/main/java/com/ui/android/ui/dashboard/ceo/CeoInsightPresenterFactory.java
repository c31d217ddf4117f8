/*
 * Builds a CeoDashboardViewModel by combining a view state from the caller with a Context and an
 * AppRepository. The Context and AppRepository are read from their providers only when create
 * runs, not when the factory is constructed, and each create call builds a new view model.
 */
package com.ui.android.ui.dashboard.ceo;

import android.content.Context;

import com.privovio.basebusiness.repo.AppRepository;

public final class CeoInsightPresenterFactory implements CeoDashboardViewModel.CeoDashboardViewModelFactory {

  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<AppRepository> dataProvider;

  public CeoInsightPresenterFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AppRepository> dataProvider) {
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public CeoDashboardViewModel create(CeoInsightViewState viewState) {
    return new CeoDashboardViewModel(viewState, contextProvider.get(), dataProvider.get());
  }

}
