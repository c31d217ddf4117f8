/*
 * Writes a token string into a ChooseNfcActivity's nfcToken field from outside the class.
 */
package com.privovio.visitor.ui.credential.nfc;

public final class ChooseNfcActivityInjector {
  public static void setName(ChooseNfcActivity target, String nfcToken) {
    target.nfcToken = nfcToken;
  }
}
