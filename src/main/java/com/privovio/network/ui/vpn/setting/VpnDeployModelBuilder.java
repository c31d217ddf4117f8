/*
 * Chainable setter contract implemented by VpnDeployModel; each call returns the builder, and
 * setId sets only the model id, not row data.
 */
package com.privovio.network.ui.vpn.setting;

public interface VpnDeployModelBuilder {
    VpnDeployModelBuilder setMacAddress(String str);

    VpnDeployModelBuilder setIpAddress(String str);

    VpnDeployModelBuilder setOnline(Boolean bool);

    VpnDeployModelBuilder setId(CharSequence charSequence);

    VpnDeployModelBuilder setName(String str);

    VpnDeployModelBuilder setIconRes(int iconRes);
}
