/*
 * Epoxy list model that only inflates the door settings notification row layout, with no data
 * bound to it.
 */
package com.ui.location.ui.door.settings;

import com.airbnb.epoxy.SimpleEpoxyModel;

public class DoorSettingNotificationModel extends SimpleEpoxyModel {
    public DoorSettingNotificationModel() {
        super(com.ui.location.LayoutIds.door_setting_notification_item);
    }
}
