/*
 * Provides field injection helpers for NfcCardDetailFragment. Each static method writes one
 * dependency directly into a fragment field whose name differs from the method's, so match them by
 * parameter type. None of the methods checks for null, and calling one again overwrites the
 * earlier value.
 */
package com.privovio.identification.ui.nfcmanager.carddetail;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.SessionManager;

import app.user.chooser.UserChooserDialogProvider;

public final class NfcCardDetailMembersInjector {

  public static void injectHelper(NfcCardDetailFragment instance, SessionManager p_AccountHelper) {
    instance.accountManager = p_AccountHelper;
  }

  public static void injectResolver(NfcCardDetailFragment instance,
      UserChooserDialogProvider p_UserResolver) {
    instance.chooseUserService = p_UserResolver;
  }

  public static void injectDialogs(NfcCardDetailFragment instance,
      PermissionChecker p_ValidationDialogBuilder) {
    // The PermissionChecker is stored in the field named validator.
    instance.validator = p_ValidationDialogBuilder;
  }

  public static void injectRouter(NfcCardDetailFragment instance,
      ErrorToaster p_Router) {
    // The ErrorToaster is stored in the field named toast.
    instance.toast = p_Router;
  }
}
