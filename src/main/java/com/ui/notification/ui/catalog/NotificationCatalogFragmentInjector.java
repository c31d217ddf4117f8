/*
 * Lets outside code set the catalog fragment's message-type and controller fields; each call
 * replaces whatever value the instance held before.
 */
package com.ui.notification.ui.catalog;

public final class NotificationCatalogFragmentInjector {
    public static void injectTitle(NotificationCatalogFragment instance, String title) {
        instance.mMsgType = title;
    }

    public static void injectController(NotificationCatalogFragment instance,
            NotificationCatalogController controller) {
        instance.mController = controller;
    }
}
