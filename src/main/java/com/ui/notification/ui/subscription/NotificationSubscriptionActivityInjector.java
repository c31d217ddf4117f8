/*
 * Puts the given ErrorToaster into the subscription activity's appToast field, which must happen
 * once the activity object exists.
 */
package com.ui.notification.ui.subscription;

import com.privovio.basebusiness.helpers.ErrorToaster;

public final class NotificationSubscriptionActivityInjector {
    public static void injectPresenter(NotificationSubscriptionActivity target, ErrorToaster presenter) {
        target.appToast = presenter;
    }
}
