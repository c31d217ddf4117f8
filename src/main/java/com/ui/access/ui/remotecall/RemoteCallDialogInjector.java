/*
 * Static setters that write the door repository, RPC client and error toaster into
 * RemoteCallDialogActivity's package-private fields.
 */
package com.ui.access.ui.remotecall;

import com.ui.access.api.AccessRepository;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.urpc.UrpcClient;

public final class RemoteCallDialogInjector {
    public static void setDoorApi(RemoteCallDialogActivity activity, AccessRepository doorApi) {
        activity.doorApi = doorApi;
    }

    public static void setUrpcClient(RemoteCallDialogActivity activity, UrpcClient urpcClient) {
        activity.urpcClient = urpcClient;
    }

    public static void setErrorHandler(RemoteCallDialogActivity activity, ErrorToaster errorHandler) {
        activity.errorHandler = errorHandler;
    }
}
