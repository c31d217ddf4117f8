/*
 * Builds the view model for the face fragment from its saved state. The location preferences and
 * the repository are taken from their providers only when a model is created, not when the factory
 * is made.
 */
package com.privovio.identification.ui.facemanage.FaceFragment;

import com.airbnb.mvrx.MvRxState;
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.basebusiness.viewmodel.BaseViewModel;
import com.privovio.identification.data.IdentificationRepository;

import javax.inject.Provider;

/**
 * Creates FaceManageViewModel from location preferences and the identification repository.
 */
public final class FaceManageFragmentViewModelFactory implements StateViewModelCreator {
    private final Provider<LocationPreferences> serviceProvider;
    private final Provider<IdentificationRepository> repositoryProvider;

    /**
     * The providers are stored unresolved; nothing is fetched until createViewModel runs.
     */
    public FaceManageFragmentViewModelFactory(Provider<LocationPreferences> $location, Provider<IdentificationRepository> $worker) {
        this.serviceProvider = $location;
        this.repositoryProvider = $worker;
    }

    /**
     * The generic entry point casts without a check, so any state other than FaceManageViewState
     * throws ClassCastException.
     */
    @Override
    public BaseViewModel create(MvRxState state) {
        return createViewModel((FaceManageViewState) state);
    }

    public FaceManageViewModel createViewModel(FaceManageViewState state) {
        return new FaceManageViewModel(state, this.serviceProvider.get(), this.repositoryProvider.get());
    }
}
