/*
 * Chainable setters for a user row; each returns the builder so calls can be strung together. Some
 * names differ from the fields they set: WifiUserModel stores editAble as enabled, hintRightView
 * as hideDetails and hintClickListener as deleteListener.
 */
package com.privovio.network.ui.wifi.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface WifiUserModelBuilder {
    WifiUserModelBuilder id(CharSequence charSequence);

    WifiUserModelBuilder name(String name);

    WifiUserModelBuilder editAble(boolean editAble);

    WifiUserModelBuilder clickAble(boolean clickAble);

    WifiUserModelBuilder avatar(String avatar);

    WifiUserModelBuilder channel(String channel);

    WifiUserModelBuilder email(String email);

    WifiUserModelBuilder hintRightView(boolean hintRightView);

    WifiUserModelBuilder iconRes(int iconRes);

    WifiUserModelBuilder clickListener(Function0<Unit> function0);

    WifiUserModelBuilder hintClickListener(Function0<Unit> function0);
}
