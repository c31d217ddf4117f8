/*
 * Builds the location Dagger component by casting the given component to BaseComponent and passing
 * it to the builder as the dependency. Any other component type throws.
 */
package com.ui.location.di

import app.core.inject.component.DaggerComponent
import com.privovio.basebusiness.di.ComponentProvider
import com.privovio.basebusiness.injection.component.BaseComponent

object LocationComponentProvider : ComponentProvider<LocationComponent>() {
    override fun createComponent(daggerComponent: DaggerComponent): LocationComponent {
        return AppComponentImpl.builder().component(daggerComponent as BaseComponent).build()
    }
}
