/*
 * Field injectors for NfcCardReadSingleFragment; each static method assigns one value straight
 * into a fragment field, and several field names differ from the method names.
 */
package com.privovio.identification.ui.register.read.factory;

import app.user.chooser.UserChooserDialogProvider;
import com.privovio.basebusiness.helpers.ErrorToaster;

public final class ReadCardSetters {
  /**
   * The ErrorToaster goes into appToast.
   */
  public static void setSession(NfcCardReadSingleFragment instance, ErrorToaster session) {
    instance.appToast = session;
  }

  /**
   * Writes the String into lastName.
   */
  public static void setCardNumber(NfcCardReadSingleFragment instance, String cardNum) {
    instance.lastName = cardNum;
  }

  public static void setRepository(NfcCardReadSingleFragment instance,
      UserChooserDialogProvider cardsReadAction) {
    instance.chooseUserService = cardsReadAction;
  }

  /**
   * Writes the String into firstName.
   */
  public static void setTitle(NfcCardReadSingleFragment instance, String sessionId) {
    instance.firstName = sessionId;
  }

  /**
   * Stores the flag in addAnother.
   */
  public static void setRetryEnabled(NfcCardReadSingleFragment instance, boolean retryEnabled) {
    instance.addAnother = retryEnabled;
  }

  /**
   * Stores the flag in fromVisitor.
   */
  public static void setActive(NfcCardReadSingleFragment instance, boolean active) {
    instance.fromVisitor = active;
  }

  /**
   * Stores the String in workerAvatar.
   */
  public static void setLabel(NfcCardReadSingleFragment instance, String cardLabel) {
    instance.workerAvatar = cardLabel;
  }

  /**
   * Stores the flag in onlyReturnNfcInfo.
   */
  public static void setCompleted(NfcCardReadSingleFragment instance, boolean toNext) {
    instance.onlyReturnNfcInfo = toNext;
  }
}
