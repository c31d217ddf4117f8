/*
 * Declares the Dagger-Android injector and its factory type for NotificationMainFragment
 * instances.
 */
package com.ui.notification.component;

import com.ui.notification.ui.NotificationMainFragment;

import dagger.android.AndroidInjector;

public interface MainFragmentSubcomponent extends AndroidInjector<NotificationMainFragment> {
    interface Builder extends AndroidInjector.Factory<NotificationMainFragment> {
    }
}
