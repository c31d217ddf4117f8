/*
 * Chainable setters for a WifiUserSelectModel; each returns the builder so calls can be strung
 * together, and the model implements each one by forwarding to its matching setter.
 */
package com.privovio.network.ui.wifi.select;

/**
 * Builder for {@link WifiUserSelectModel}.
 */
public interface WifiUserSelectModelBuilder {

  WifiUserSelectModelBuilder hint(CharSequence hint);

  WifiUserSelectModelBuilder name(String name);

  WifiUserSelectModelBuilder checked(boolean checked);

  WifiUserSelectModelBuilder iconRes(int iconRes);

  WifiUserSelectModelBuilder avatar(String avatar);

  WifiUserSelectModelBuilder checkedChangeListener(CheckableRow.CheckedChangeListener listener);
  WifiUserSelectModelBuilder email(String email);
  WifiUserSelectModelBuilder channel(String channel);

}
