/*
 * Declares the Dagger-Android injector and its factory type for NotificationListActivity
 * instances.
 */
package com.ui.notification.component;

import com.ui.notification.ui.NotificationListActivity;

import dagger.android.AndroidInjector;

public interface ListActivitySubcomponent extends AndroidInjector<NotificationListActivity> {
    interface Builder extends AndroidInjector.Factory<NotificationListActivity> {
    }
}
