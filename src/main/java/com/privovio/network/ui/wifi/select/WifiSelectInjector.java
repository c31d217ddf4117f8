/*
 * Static setters for a SelectUserFragment: one stores its SelectUserController, the other stores a
 * SelectUserContract in its viewModelFactory field.
 */
package com.privovio.network.ui.wifi.select;

public final class WifiSelectInjector {
    public static void injectController(SelectUserFragment instance, SelectUserController controller) {
        instance.controller = controller;
    }

    public static void injectPresenterFactory(SelectUserFragment instance, SelectUserContract presenterFactory) {
        instance.viewModelFactory = presenterFactory;
    }
}
