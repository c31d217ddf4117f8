/*
 * Constant aliases of the notification part's layout resources. Each field holds the same int as
 * its R.layout entry, so code can refer to NotificationLayout instead of R. The private
 * constructor keeps the class from being instantiated.
 */
package com.ui.notification;

/**
 * Layout ids of the notification part, under the names its code uses.
 */
public final class NotificationLayout {
    /**
     * The screen layouts (activity and fragment) come first, followed by the list, catalog, date
     * and subscription row layouts.
     */
    public static final int activity_notification_subscription = R.layout.activity_notification_subscription;
    public static final int activity_notification_list = R.layout.activity_notification_list;
    public static final int fragment_notification_catalog = R.layout.fragment_notification_catalog;
    public static final int fragment_notification_main = R.layout.fragment_notification_main;
    public static final int fragment_notification = R.layout.fragment_notification;
    public static final int notification_list_item = R.layout.notification_list_item;
    public static final int notification_catalog_item = R.layout.notification_catalog_item;
    public static final int notification_date_item = R.layout.notification_date_item;
    public static final int notification_subscription_category = R.layout.notification_subscription_category;
    public static final int notification_subscription_item = R.layout.notification_subscription_item;

    private NotificationLayout() {
    }
}
