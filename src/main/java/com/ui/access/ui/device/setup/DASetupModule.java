/*
 * Supplies the setup options, read from the fragment's "options" argument, and the fragment itself
 * as the DASetupView.
 */
package com.ui.access.ui.device.setup;

import com.privovio.data.models.da.DASetupOptions;

public class DASetupModule {

    DASetupOptions provideSetupOptions(DASetupFragment fragment) {
        return fragment.getArguments().getParcelable("options");
    }

    DASetupView provideView(DASetupFragment fragment) {
        return fragment;
    }

}
