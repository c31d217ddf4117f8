/*
 * Sets a fragment's controller from an untyped object, casting it to NotificationController.
 */
package com.ui.notification.ui;

public final class NotificationFragmentInjector {
    public static void injectController(NotificationFragment instance, Object controller) {
        instance.controller = (NotificationController) controller;
    }
}
