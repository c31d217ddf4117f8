/*
 * Declares the injector for NotificationApplication and an abstract factory that serves as its
 * builder.
 */
package com.ui.notification.component

import com.ui.notification.NotificationApplication
import dagger.android.AndroidInjector

interface NotificationAppComponent : AndroidInjector<NotificationApplication> {
    abstract class Builder : AndroidInjector.Factory<NotificationApplication>
}
