/*
 * Derives injected values from a UAHSetupFragment: the setup options and the notification id come
 * from its arguments Bundle, and the fragment itself serves as the view.
 */
package com.ui.access.ui.device.uah.setup;

import android.os.Bundle;

import com.privovio.data.models.da.DASetupOptions;

public class UAHSetupModule {

    DASetupOptions provideSetupOptions(UAHSetupFragment fragment) {
        Bundle arguments = fragment.getArguments();
        return arguments.getParcelable("options");
    }

    String provideNotificationId(UAHSetupFragment fragment) {
        Bundle arguments = fragment.getArguments();
        return (String) (Object) arguments.getParcelable("notificationId");
    }

    UahSetupView provideView(UAHSetupFragment fragment) {
        return fragment;
    }
}
