/*
 * Declares the Dagger-Android injector and its factory type for NotificationCatalogFragment
 * instances.
 */
package com.ui.notification.component;

import com.ui.notification.ui.catalog.NotificationCatalogFragment;

import dagger.android.AndroidInjector;

public interface CatalogFragmentSubcomponent extends AndroidInjector<NotificationCatalogFragment> {
    interface Builder extends AndroidInjector.Factory<NotificationCatalogFragment> {
    }
}
