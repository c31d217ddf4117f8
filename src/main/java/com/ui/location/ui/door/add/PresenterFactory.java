/*
 * Creates the add-door view model. The starting state comes from the caller, and the repository,
 * toaster and context come from providers.
 */
package com.ui.location.ui.door.add;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.ui.location.data.LocationRepository;

import javax.inject.Provider;

/**
 * Makes the add-door view model for its first state, with the repository, toaster and context of
 * the location component.
 */
public final class PresenterFactory implements AddDoorViewModel.AssistedFactory {

    /**
     * Providers are stored rather than instances, so nothing is resolved until create runs.
     */
    private final Provider<LocationRepository> repositoryProvider;

    private final Provider<ErrorToaster> toasterProvider;

    private final Provider<Context> contextProvider;

    public PresenterFactory(Provider<LocationRepository> repositoryProvider, Provider<ErrorToaster> toasterProvider,
                            Provider<Context> contextProvider) {
        this.repositoryProvider = repositoryProvider;
        this.toasterProvider = toasterProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public AddDoorViewModel create(AddDoorViewState state) {
        // Each call builds a new view model and calls get on all three providers; whether those
        // return shared instances depends on their bindings.
        return new AddDoorViewModel(state, repositoryProvider.get(), toasterProvider.get(), contextProvider.get());
    }
}
