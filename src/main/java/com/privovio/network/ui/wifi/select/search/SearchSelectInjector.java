package com.privovio.network.ui.wifi.select.search;

/**
 * Static helpers that set the controller and host on the SearchSelectUserFragment.
 */
public final class SearchSelectInjector {
    public static void injectController(SearchSelectUserFragment instance, SearchSelectUserController controller) {
        instance.controller = controller;
    }

    /**
     * Stores the SelectUserHost in the fragment's host field.
     */
    public static void injectPresenter(SearchSelectUserFragment instance, SelectUserHost presenter) {
        instance.host = presenter;
    }
}
