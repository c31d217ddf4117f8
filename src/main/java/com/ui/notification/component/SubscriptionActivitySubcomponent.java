/*
 * Declares the Dagger-Android injector for NotificationSubscriptionActivity, with a Builder type
 * that creates one injector per activity instance.
 */
package com.ui.notification.component;

import com.ui.notification.ui.subscription.NotificationSubscriptionActivity;

import dagger.android.AndroidInjector;

public interface SubscriptionActivitySubcomponent extends AndroidInjector<NotificationSubscriptionActivity> {
    interface Builder extends AndroidInjector.Factory<NotificationSubscriptionActivity> {
    }
}
