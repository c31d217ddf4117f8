/*
 * Writes an ErrorToaster into the appToast field of an existing PinCodeSetFragment, with no check
 * on the value.
 */
package com.privovio.user.ui.detail.dialog;

import com.privovio.basebusiness.helpers.ErrorToaster;

public final class LocationDialogMembersInjector {
  public static void injectSource(PinCodeSetFragment instance, ErrorToaster appToast) {
    instance.appToast = appToast;
  }
}
