/*
 * Turns a generic MvRx state into a ReportToViewModel: create casts the state to
 * ReportToViewState, so passing any other state type throws ClassCastException.
 */
package com.privovio.user.ui.selectuser.reportto;

import com.airbnb.mvrx.MvRxState;
import com.privovio.basebusiness.viewmodel.BaseViewModel;
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator;

public final class ReportToViewModelFactory implements StateViewModelCreator {
    @Override
    public BaseViewModel create(MvRxState state) {
        return createViewModel((ReportToViewState) state);
    }

    public ReportToViewModel createViewModel(ReportToViewState state) {
        return new ReportToViewModel(state);
    }
}
