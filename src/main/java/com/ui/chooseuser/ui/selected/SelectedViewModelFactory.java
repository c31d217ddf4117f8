/*
 * Creates a new SelectedPeopleViewModel from MvRx state on each call; create casts the state to
 * SelectedPeopleViewState, so any other state type throws ClassCastException.
 */
package com.ui.chooseuser.ui.selected;

import com.airbnb.mvrx.MvRxState;
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator;
import com.privovio.basebusiness.viewmodel.BaseViewModel;

public final class SelectedViewModelFactory implements StateViewModelCreator {
    @Override
    public BaseViewModel create(MvRxState state) {
        return createViewModel((SelectedPeopleViewState) state);
    }

    public SelectedPeopleViewModel createViewModel(SelectedPeopleViewState state) {
        return new SelectedPeopleViewModel(state);
    }
}
