package com.ui.android.ui.dashboard.ceo;

import android.content.Context;

import com.privovio.basebusiness.repo.AppRepository;

/**
 * Reads both providers only when create runs, so each view model gets whatever instance the
 * provider returns at that moment.
 */
public final class CeoInsightPresenterFactory implements CeoDashboardViewModel.CeoDashboardViewModelFactory {

  private final n.a.a<Context> contextProvider;
  private final n.a.a<AppRepository> dataProvider;

  public CeoInsightPresenterFactory(n.a.a<Context> contextProvider, n.a.a<AppRepository> dataProvider) {
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public CeoDashboardViewModel create(CeoInsightViewState viewState) {
    // Builds a new view model for each state passed in; nothing is cached between calls.
    return new CeoDashboardViewModel(viewState, contextProvider.get(), dataProvider.get());
  }

}
