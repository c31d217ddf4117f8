/*
 * Stores a SelectVpnUserController in a SelectVpnUserFragment's controller field, overwriting
 * whatever was there before.
 */
package com.privovio.network.ui.vpn.select;

public final class SelectVpnUserFragmentInjector {
    public static void setController(SelectVpnUserFragment instance, SelectVpnUserController controller) {
        instance.controller = controller;
    }
}
