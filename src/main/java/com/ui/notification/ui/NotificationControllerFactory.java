/*
 * Returns a new NotificationController on every call to create.
 */
package com.ui.notification.ui;

public final class NotificationControllerFactory {
    public static NotificationController create() {
        return new NotificationController();
    }
}
