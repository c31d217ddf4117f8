/*
 * Creates a DoorLogsViewModel for a given DoorLogsViewState, pulling a FilterQueryBuilder and a
 * Context from injected providers. The field named logRepositoryProvider holds the
 * FilterQueryBuilder provider.
 */
package com.ui.systemlog.ui.logs.door;

import android.content.Context;
import com.ui.systemlog.filter.query.FilterQueryBuilder;

public final class DoorLogsPresenterBuilderImpl implements DoorLogsViewModel.DoorLogsViewModelAssistedFactory {
  private final javax.inject.Provider<FilterQueryBuilder> logRepositoryProvider;

  private final javax.inject.Provider<Context> contextProvider;

  public DoorLogsPresenterBuilderImpl(javax.inject.Provider<FilterQueryBuilder> logRepositoryProvider,
      javax.inject.Provider<Context> contextProvider) {
    this.logRepositoryProvider = logRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DoorLogsViewModel create(DoorLogsViewState viewState) {
    // Both providers are asked again on every call, so whether instances are shared depends on how
    // they were bound.
    return new DoorLogsViewModel(viewState, logRepositoryProvider.get(), contextProvider.get());
  }
}
