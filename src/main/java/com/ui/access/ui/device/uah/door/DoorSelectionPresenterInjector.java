/*
 * Static setters that write DoorSelectionPresenter's package-private collaborator fields after
 * construction. The factory calls all three, and loadDoorsByFloor uses the context, the toaster
 * and the config store they set.
 */
package com.ui.access.ui.device.uah.door;

import android.content.Context;

import app.core.common.config.ConfigStore;
import com.privovio.basebusiness.helpers.ErrorToaster;

public final class DoorSelectionPresenterInjector {
    public static void setProgressHelper(DoorSelectionPresenter instance,
                                         ErrorToaster progressHelper) {
        instance.progressHelper = progressHelper;
    }

    public static void setContext(DoorSelectionPresenter instance, Context context) {
        instance.context = context;
    }

    public static void setPermissionChecker(DoorSelectionPresenter instance,
                                            ConfigStore permissionChecker) {
        instance.permissionChecker = permissionChecker;
    }
}
