package com.privovio.user.ui.helper;

/**
 * Rules of the identification section (face, NFC card) of the user forms.
 */
public final class IdentificationHelper {
  private IdentificationHelper() {
  }

  /** The section shows when at least one of its items (face, NFC card) may be edited. */
  public static boolean isIdentificationVisible(boolean showFace, boolean nfcEnabled) {
    return showFace || nfcEnabled;
  }
}
