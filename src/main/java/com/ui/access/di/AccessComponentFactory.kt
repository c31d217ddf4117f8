/*
 * Builds the AccessComponent through the generated Dagger builder, with the given component as its
 * BaseComponent dependency.
 */
package com.ui.access.di

import com.privovio.basebusiness.component.BaseComponentProvider
import com.privovio.basebusiness.injection.component.BaseComponent
import app.core.inject.component.DaggerComponent

object AccessComponentFactory : BaseComponentProvider<AccessComponent>() {

    /**
     * The cast throws ClassCastException unless the DaggerComponent passed in is also a
     * BaseComponent.
     */
    override fun createComponent(daggerComponent: DaggerComponent): AccessComponent {
        return DaggerAccessComponent
            .builder()
            .dependencies(daggerComponent as BaseComponent)
            .build()
    }
}
