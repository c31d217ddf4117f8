/*
 * Reads the fragment's arguments Bundle to supply a history flag, a card-choose flag, a data type,
 * a note and a token, and hands back the fragment itself as its view. Each reader returns a fixed
 * fallback when the Bundle is null.
 */
package com.privovio.identification.ui.nfcmanager;

import android.os.Bundle;

public class NfcManageArgumentsModule {
  boolean isHistory(NfcManageFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args != null) {
      return args.getBoolean("KEY_HISTORY", false);
    }
    return false;
  }


  boolean isCardChooseUser(NfcManageFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args != null) {
      return args.getBoolean("is_Card_Choose_User", false);
    }
    return false;
  }

  int getDataType(NfcManageFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args != null) {
      return args.getInt("KEY_DATA_TYPE", 0);
    }
    // With no Bundle at all the data type is 1, while a Bundle that lacks "KEY_DATA_TYPE" yields
    // 0, so the two absent cases give different types.
    return 1;
  }

  String getNote(NfcManageFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args != null) {
      return args.getString("nfc_note", "");
    }
    return "";
  }

  String getToken(NfcManageFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args != null) {
      return args.getString("nfc_token", "");
    }
    return "";
  }

  NfcManageView provideView(NfcManageFragment fragment) {
    return fragment;
  }
}
