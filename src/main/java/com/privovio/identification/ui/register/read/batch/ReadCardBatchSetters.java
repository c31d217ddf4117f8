/*
 * Field injectors for ReadCardBatchFragment: each static method writes one dependency straight
 * into a field of the fragment.
 */
package com.privovio.identification.ui.register.read.batch;

import app.user.chooser.UserChooserDialogProvider;
import com.privovio.basebusiness.helpers.ErrorToaster;

public final class ReadCardBatchSetters {
  /**
   * The chooser dialog provider is written into chooseUserService.
   */
  public static void setRepository(ReadCardBatchFragment instance,
      UserChooserDialogProvider chooseUserService) {
    instance.chooseUserService = chooseUserService;
  }

  public static void setController(ReadCardBatchFragment instance, ReadCardBatchController controller) {
    instance.readCardBatchController = controller;
  }

  /**
   * The ErrorToaster is written into the fragment's toast field.
   */
  public static void setSession(ReadCardBatchFragment instance, ErrorToaster toast) {
    instance.toast = toast;
  }
}
