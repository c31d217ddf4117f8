/*
 * Dagger component that takes its bindings from AppComponent and exposes the watchdog manager,
 * preference store, ErrorToaster and SessionManager to callers. It can also inject
 * WatchDogComponentProvider, and it is a DaggerComponent, which ComponentProvider works with.
 */
package com.raldero.watchdog.di

import app.core.inject.component.DaggerComponent
import com.raldero.watchdog.guard.WatchDogManager
import com.raldero.watchdog.pref.WatchDogPreference
import com.privovio.basebusiness.injection.component.AppComponent
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.permission3.SessionManager
import dagger.Component
import dagger.android.AndroidInjector

@Component(dependencies = [AppComponent::class])
interface WatchDogComponent : AndroidInjector<WatchDogComponentProvider>, DaggerComponent {
    val watchDogManager: WatchDogManager
    val watchDogPreference: WatchDogPreference
    /**
     * Exposed under the name navigator although its type is ErrorToaster.
     */
    val navigator: ErrorToaster
    val accountManager: SessionManager
}
