/*
 * Sets the setupOptions field on an existing UAHSetupFragment, which onViewCreated reads.
 */
package com.ui.access.ui.device.uah.setup;

import com.privovio.data.models.da.DASetupOptions;

public final class UAHSetupFragmentInjector {
  public static void injectSetupOptions(UAHSetupFragment instance, DASetupOptions setupOptions) {
    instance.setupOptions = setupOptions;
  }
}
