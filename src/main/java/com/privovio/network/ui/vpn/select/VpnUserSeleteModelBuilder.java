/*
 * Chainable setter contract implemented by VpnUserSeleteModel; each call returns the builder, and
 * every method except setId routes to a setter that calls onMutation() first.
 */
package com.privovio.network.ui.vpn.select;

public interface VpnUserSeleteModelBuilder {
    VpnUserSeleteModelBuilder setId(CharSequence charSequence);

    VpnUserSeleteModelBuilder setName(String str);

    VpnUserSeleteModelBuilder setChecked(boolean checked);

    VpnUserSeleteModelBuilder setIconRes(int iconRes);

    VpnUserSeleteModelBuilder setAvatar(String str);

    VpnUserSeleteModelBuilder setEmail(String str);

    VpnUserSeleteModelBuilder setCheckedChangeListener(SelectUserModel.CheckedChangeListener checkedChangeListener);
}
