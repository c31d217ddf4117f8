/*
 * Static setter that stores a SelectUserViewModel factory in the viewModelFactory field of a
 * SelectUserMainFragment.
 */
package com.privovio.network.ui.wifi.select;

public final class WifiSelectComponentInjector {
    public static void injectPresenterFactory(SelectUserMainFragment instance, SelectUserViewModel.SelectUserViewModelFactory presenterFactory) {
        instance.viewModelFactory = presenterFactory;
    }
}
