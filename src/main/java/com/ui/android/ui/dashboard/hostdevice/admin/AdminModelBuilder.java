/*
 * Chainable setters for an admin row: the action callback, the admin record, the key used as its
 * id, the delete flag, and which of five permission columns show.
 */
package com.ui.android.ui.dashboard.hostdevice.admin;

import com.privovio.data.models.device.HostDeviceAdminParam;

public interface AdminModelBuilder {
    AdminModelBuilder setCallback(HostDeviceAdminPermissionModel.AdminActionListener arg1);

    AdminModelBuilder setAdminInfo(HostDeviceAdminParam arg1);

    AdminModelBuilder setKey(CharSequence arg1);

    AdminModelBuilder setCanDelete(boolean arg1);

    AdminModelBuilder setShowNetwork(boolean arg1);

    AdminModelBuilder setShowTalk(boolean arg1);

    AdminModelBuilder setShowLed(boolean arg1);

    AdminModelBuilder setShowAccess(boolean arg1);

    AdminModelBuilder setShowProtect(boolean arg1);
}
