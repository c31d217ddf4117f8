/*
 * The Dagger component for the notification feature. It injects into NotificationComponentProvider
 * and exposes the presenter map and a PermissionChecker.
 */
package com.ui.notification.component

import app.core.inject.component.DaggerComponent
import com.privovio.basebusiness.permission3.PermissionChecker
import com.airbnb.mvrx.BaseMvRxViewModel
import com.privovio.library.inject.mvrx.ViewModelCreator
import dagger.android.AndroidInjector

interface NotificationComponent : AndroidInjector<NotificationComponentProvider>, DaggerComponent {

    /**
     * Maps each view model class to its creator. JvmSuppressWildcards keeps the value type free of
     * Java wildcards so Dagger can match the map binding.
     */
    val presenterMap: Map<Class<out BaseMvRxViewModel<*>>, @JvmSuppressWildcards ViewModelCreator<*, *>>

    val notificationApi: PermissionChecker
}
