/*
 * Exposes one factory method that returns the notification screen as a BaseFragment.
 */
package app.notification;

import app.resources.BaseFragment;

public interface NotificationApi {

    BaseFragment getNotificationFragment();
}
