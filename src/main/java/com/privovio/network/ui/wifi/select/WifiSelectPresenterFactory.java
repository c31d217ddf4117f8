/*
 * Stateless factory that builds a SelectUserViewModel from an initial state alone, with no
 * injected dependencies.
 */
package com.privovio.network.ui.wifi.select;

public final class WifiSelectPresenterFactory implements SelectUserViewModel.SelectUserViewModelFactory {
    @Override
    public SelectUserViewModel create(SelectUserViewState initialState) {
        return new SelectUserViewModel(initialState);
    }
}
