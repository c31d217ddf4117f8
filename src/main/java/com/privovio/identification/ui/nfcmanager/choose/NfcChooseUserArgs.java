package com.privovio.identification.ui.nfcmanager.choose;

/**
 * Reads the extras "/nfc/choose" is opened with; a missing extra gives null.
 */
public class NfcChooseUserArgs {

  /**
   * The card's note, shown as the title.
   */
  public String getTitle(NfcChooseUserActivity activity) {
    return activity.getIntent().getStringExtra("nfc_note");
  }

  public String getToken(NfcChooseUserActivity activity) {
    return activity.getIntent().getStringExtra("nfc_token");
  }
}
