/*
 * Chainable setter contract for the VPN user row; each method returns the builder, and
 * VpnUserModel implements them by forwarding to its value setters.
 */
package com.privovio.network.ui.vpn.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builder for the VPN user {@code EpoxyModel}.
 */
public interface VpnUserModelBuilder {
    VpnUserModelBuilder setNameText(CharSequence nameText);


    VpnUserModelBuilder setName(String name);


    VpnUserModelBuilder setIconRes(int iconRes);

    VpnUserModelBuilder setAvatar(String avatar);

    VpnUserModelBuilder setEmail(String email);

    VpnUserModelBuilder setEditable(boolean editable);

    VpnUserModelBuilder setCallback(Function0<Unit> callback);

}
