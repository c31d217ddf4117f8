package com.privovio.identification.di

import app.core.inject.component.DaggerComponent
import com.privovio.basebusiness.injection.ComponentFactory
import com.privovio.basebusiness.injection.component.BaseComponent

object IdentificationComponentFactory : ComponentFactory<IdentificationComponent>() {

    /**
     * The cast assumes the app-wide component also implements BaseComponent; any other
     * DaggerComponent makes the builder get null.
     */
    override fun createComponent(daggerComponent: DaggerComponent): IdentificationComponent {
        return DaggerIdentificationComponent.builder()
            .baseComponent(daggerComponent as BaseComponent?)
            .build()
    }
}
