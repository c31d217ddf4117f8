/*
 * Supplies the door settings screen's dependencies: the agent id and the door are read from the
 * fragment's argument bundle, the user chooser service is looked up through Router, and the
 * fragment itself serves as the DoorSettingsView.
 */
package com.ui.location.ui.door.settings;

import android.os.Bundle;

import app.user.chooser.UserChooserDialogProvider;
import app.core.router.Router;
import com.privovio.data.models.da.Door;

public class DoorSettingsModule {
    String provideAgentId(DoorSettingsFragment fragment) {
        // The fragment must have arguments set, or the next call throws on a null bundle.
        Bundle bundle = fragment.getArguments();
        return bundle.getString("EXTRA_AGENT_ID");
    }

    UserChooserDialogProvider provideService() {
        return Router.getService(UserChooserDialogProvider.class, "/singleton");
    }

    Door provideDoor(DoorSettingsFragment fragment) {
        Bundle bundle = fragment.getArguments();
        return (Door) bundle.getParcelable("extra_door");
    }

    DoorSettingsView provideView(DoorSettingsFragment fragment) {
        return fragment;
    }
}
