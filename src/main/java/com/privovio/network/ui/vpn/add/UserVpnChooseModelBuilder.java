/*
 * Chainable setter contract for the VPN choose item; each method returns the builder so calls can
 * be strung together, and UserVpnChooseModel implements every one by forwarding to its own
 * setters.
 */
package com.privovio.network.ui.vpn.add;

import android.widget.CompoundButton;

/**
 * Builder for the VPN choose item {@code EpoxyModel}.
 */
public interface UserVpnChooseModelBuilder {
    UserVpnChooseModelBuilder setChecked(boolean checked);

    UserVpnChooseModelBuilder setCheckable(boolean checkable);

    UserVpnChooseModelBuilder setNameText(CharSequence nameText);

    UserVpnChooseModelBuilder setValue(String value);

    UserVpnChooseModelBuilder setCheckedChangeListener(
            CompoundButton.OnCheckedChangeListener listener);

    UserVpnChooseModelBuilder setIconRes(int iconRes);

    UserVpnChooseModelBuilder setEditable(boolean value);

}
