/*
 * Sets the controller field of an existing ZalbeNexChooseFragment to the given
 * ZalbeNexChooseController.
 */
package com.privovio.user.ui.detail.dialog;

public final class ZalbeNexChooseDialogMembersInjector {
  public static void injectController(ZalbeNexChooseFragment instance,
      ZalbeNexChooseController controller) {
    instance.controller = controller;
  }
}
