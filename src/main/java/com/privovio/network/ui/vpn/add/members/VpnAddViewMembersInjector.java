/*
 * Writes the given SessionManager into the navigator field of a VpnPickerFragment.
 */
package com.privovio.network.ui.vpn.add.members;

import com.privovio.basebusiness.permission3.SessionManager;

public final class VpnAddViewMembersInjector {
  public static void injectAccountManager(VpnPickerFragment instance,
      SessionManager accountManager) {
    instance.navigator = accountManager;
  }
}
