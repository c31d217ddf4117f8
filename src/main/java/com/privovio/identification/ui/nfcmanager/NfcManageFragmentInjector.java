/*
 * Static setters that write dependencies and argument values straight into NfcManageFragment's
 * package-visible fields. They do no checks and keep no state, so each call simply overwrites the
 * matching field.
 */
package com.privovio.identification.ui.nfcmanager;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.identification.prefs.IdentificationPrefs;
import com.privovio.identification.data.IdentificationRepository;

public final class NfcManageFragmentInjector {
  public static void injectStateHolder(NfcManageFragment fragment, IdentificationPrefs stateHolder) {
    // The preferences object is stored in the field named stateHolder.
    fragment.stateHolder = stateHolder;
  }

  public static void injectApi(NfcManageFragment fragment, IdentificationRepository api) {
    fragment.api = api;
  }

  public static void setHistoryMode(NfcManageFragment fragment, boolean historyMode) {
    fragment.historyMode = historyMode;
  }

  public static void setCardChooseUser(NfcManageFragment fragment, boolean cardChooseUser) {
    fragment.cardChooseUser = cardChooseUser;
  }

  public static void injectToaster(NfcManageFragment fragment, ErrorToaster toaster) {
    fragment.toaster = toaster;
  }

  public static void setDataType(NfcManageFragment fragment, int dataType) {
    fragment.dataType = dataType;
  }

  /**
   * note and token are stored exactly as given, including null or empty strings.
   */
  public static void setNote(NfcManageFragment fragment, String note) {
    fragment.note = note;
  }

  public static void setToken(NfcManageFragment fragment, String token) {
    fragment.token = token;
  }
}
