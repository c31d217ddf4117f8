/*
 * Builds a RecordListViewModel from a view state and a VisitorRepository. The repository is
 * fetched from its Provider on each create call, so whether view models share one repository
 * depends on how that Provider is bound.
 */
package com.privovio.visitor.ui.record.list;

import com.privovio.visitor.presenter.VisitorRepository;

/**
 * Creates {@link RecordListViewModel} instances for a given state.
 */
public final class RecordListPresenterFactory implements RecordListViewModel.ViewModelFactory {
    private final javax.inject.Provider<VisitorRepository> visitorRepositoryProvider;

    public RecordListPresenterFactory(javax.inject.Provider<VisitorRepository> visitorRepositoryProvider) {
        this.visitorRepositoryProvider = visitorRepositoryProvider;
    }

    @Override
    public RecordListViewModel create(RecordListViewState state) {
        return new RecordListViewModel(state, this.visitorRepositoryProvider.get());
    }
}
