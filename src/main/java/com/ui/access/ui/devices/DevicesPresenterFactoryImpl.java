/*
 * Creates a DevicesViewModel for a given view state. The repository and the context are held as
 * providers, and get() is called on each one inside every create() call rather than in the
 * constructor. The lookup therefore happens only when a view model is actually built.
 */
package com.ui.access.ui.devices;

import android.content.Context;

import com.ui.access.api.AccessRepository;

public final class DevicesPresenterFactoryImpl implements DevicesViewModel.ViewModelFactory {

    private final javax.inject.Provider<AccessRepository> repositoryProvider;
    private final javax.inject.Provider<Context> contextProvider;


    public DevicesPresenterFactoryImpl(javax.inject.Provider<AccessRepository> repository,
                                       javax.inject.Provider<Context> context) {
        this.repositoryProvider = repository;
        this.contextProvider = context;
    }

    @Override
    public DevicesViewModel create(DevicesViewState viewState) {
        return new DevicesViewModel(viewState, repositoryProvider.get(), contextProvider.get());
    }

}
