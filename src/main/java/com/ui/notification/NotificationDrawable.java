package com.ui.notification;

/**
 * Drawable ids of the notification part, under the names its code uses.
 */
public final class NotificationDrawable {
    public static final int rv_item_divider = R.drawable.rv_item_divider;

    private NotificationDrawable() {
    }
}
