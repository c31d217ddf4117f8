package com.privovio.network.ui.wifi.select.search;

/**
 * Static helpers that set the controller and host on the search variant of SelectUserFragment.
 */
public final class SearchSelectInjector {
    public static void injectController(SelectUserFragment instance, SearchSelectUserController controller) {
        instance.controller = controller;
    }

    /**
     * Stores the SelectUserHost in the fragment's host field.
     */
    public static void injectPresenter(SelectUserFragment instance, SelectUserHost presenter) {
        instance.host = presenter;
    }
}
