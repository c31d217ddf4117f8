/*
 * Singleton that builds GarmeBexComponent from the app-wide Dagger component. The cast requires
 * that component to be a BaseComponent, or creation throws ClassCastException.
 */
package com.privovio.garmebex.di

import com.privovio.basebusiness.di.ComponentProvider
import com.privovio.basebusiness.injection.component.BaseComponent
import app.core.inject.component.DaggerComponent

object GarmeBexComponentProvider : ComponentProvider<GarmeBexComponent>() {
    override fun createComponent(daggerComponent: DaggerComponent): GarmeBexComponent {
        return DaggerGarmeBexComponent.builder().appComponent(daggerComponent as BaseComponent).build()
    }
}
