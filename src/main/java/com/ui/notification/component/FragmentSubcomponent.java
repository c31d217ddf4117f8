/*
 * Declares the Dagger-Android injector and its factory type for NotificationFragment instances.
 */
package com.ui.notification.component;

import com.ui.notification.ui.NotificationFragment;

import dagger.android.AndroidInjector;

public interface FragmentSubcomponent extends AndroidInjector<NotificationFragment> {
    interface Builder extends AndroidInjector.Factory<NotificationFragment> {
    }
}
