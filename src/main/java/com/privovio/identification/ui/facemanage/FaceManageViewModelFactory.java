/*
 * Builds the face-management view model from its state and an identification repository taken from
 * the provider each time a model is created.
 */
package com.privovio.identification.ui.facemanage;

import com.airbnb.mvrx.MvRxState;
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator;
import com.privovio.basebusiness.viewmodel.BaseViewModel;
import com.privovio.identification.data.IdentificationRepository;

import javax.inject.Provider;

public final class FaceManageViewModelFactory implements StateViewModelCreator {
    private final Provider<IdentificationRepository> repositoryProvider;

    public FaceManageViewModelFactory(Provider<IdentificationRepository> $worker) {
        this.repositoryProvider = $worker;
    }

    /**
     * The state is cast without a check, so anything other than FaceManageState throws
     * ClassCastException.
     */
    @Override
    public BaseViewModel create(MvRxState state) {
        return createViewModel((FaceManageState) state);
    }

    public FaceManageViewModel createViewModel(FaceManageState state) {
        return new FaceManageViewModel(state, this.repositoryProvider.get());
    }
}
