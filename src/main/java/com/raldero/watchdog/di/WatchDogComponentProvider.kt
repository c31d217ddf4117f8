/*
 * Singleton holder that builds a WatchDogComponent from a base DaggerComponent when
 * ComponentProvider asks for one.
 */
package com.raldero.watchdog.di

import app.core.inject.component.DaggerComponent
import com.privovio.basebusiness.di.ComponentProvider
import com.privovio.basebusiness.injection.component.AppComponent

object WatchDogComponentProvider : ComponentProvider<WatchDogComponent>() {

    override fun createComponent(daggerComponent: DaggerComponent): WatchDogComponent {
        // The argument must be an AppComponent, or the cast throws ClassCastException.
        return DaggerWatchDogComponent.builder().baseComponent(daggerComponent as AppComponent?).build()
    }
}
