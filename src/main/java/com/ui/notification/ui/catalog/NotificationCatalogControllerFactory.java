/*
 * Returns a fresh NotificationCatalogController on each call, with its fields still null.
 */
package com.ui.notification.ui.catalog;

public final class NotificationCatalogControllerFactory {
    public static NotificationCatalogController create() {
        return new NotificationCatalogController();
    }
}
