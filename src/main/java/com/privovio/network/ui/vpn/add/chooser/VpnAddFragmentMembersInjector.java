/*
 * Static setters for VpnChooserFragment fields: the SessionManager goes into navigator and the
 * ErrorToaster goes into dataFactory.
 */
package com.privovio.network.ui.vpn.add.chooser;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;

public final class VpnAddFragmentMembersInjector {
  public static void injectAccountManager(VpnChooserFragment instance,
      SessionManager accountManager) {
    instance.navigator = accountManager;
  }

  public static void injectSettings(VpnChooserFragment instance,
      ErrorToaster errorToaster) {
    instance.dataFactory = errorToaster;
  }
}
