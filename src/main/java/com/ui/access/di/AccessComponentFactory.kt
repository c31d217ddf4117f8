package com.ui.access.di

import com.privovio.basebusiness.module.BaseComponentFactory
import com.privovio.basebusiness.module.component.BaseComponent
import app.core.inject.component.DaggerComponent

/**
 * Singleton factory; builds the Dagger component from the base component supplied by the shared
 * factory.
 */
object AccessComponentFactory : BaseComponentFactory<AccessComponent>() {

    override fun createComponent(daggerComponent: DaggerComponent): AccessComponent {
        return DaggerAccessComponent
            .builder()
            .setBaseComponent(daggerComponent as BaseComponent?)
            .build()
    }
}
