package com.privovio.identification.ui.nfcmanager;

/**
 * Reads the extras "/nfc/search" is opened with; a missing extra gives null.
 */
public class NfcSearchIntentReader {

  /**
   * The hint of the search field.
   */
  public String getTitle(NfcSearchActivity activity) {
    return activity.getIntent().getStringExtra("EXTRA_TITLE");
  }

  /**
   * The token of a card to give to the worker found; without it the search only lists.
   */
  public String getToken(NfcSearchActivity activity) {
    return activity.getIntent().getStringExtra("nfc_token");
  }
}
