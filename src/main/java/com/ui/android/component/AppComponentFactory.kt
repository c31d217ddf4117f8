/*
 * Builds this module's Dagger AppComponent on top of the shared base component handed in through
 * ComponentProvider.
 */
package com.ui.android.component

import com.privovio.basebusiness.di.ComponentProvider
import com.privovio.basebusiness.injection.component.AppComponent as BaseAppComponent
import app.core.inject.component.DaggerComponent

object AppComponentFactory: ComponentProvider<AppComponent>() {
    override fun createComponent(daggerComponent: DaggerComponent): AppComponent {
        // The cast throws ClassCastException unless the given DaggerComponent is the base
        // AppComponent.
        return DaggerAppComponent.builder()
            .dependencies(daggerComponent as BaseAppComponent)
            .build()
    }
}
