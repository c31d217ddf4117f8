/*
 * Stores a SelectVpnUserController in a SearchVpnUserFragment's controller field, replacing any
 * earlier value.
 */
package com.privovio.network.ui.vpn.select;

public final class SearchVpnUserFragmentInjector {
    public static void setController(SearchVpnUserFragment instance, SelectVpnUserController controller) {
        instance.controller = controller;
    }
}
