package com.privovio.identification.di

import app.base.core.di.AppComponent
import com.privovio.basebusiness.injection.ComponentFactory
import com.privovio.basebusiness.injection.component.BaseComponent

object IdentificationComponentFactory : ComponentFactory<IdentificationComponent>() {

    /**
     * The cast assumes the app-wide component also implements BaseComponent; any other
     * AppComponent makes the builder get null.
     */
    override fun createComponent(daggerComponent: AppComponent): IdentificationComponent {
        return DaggerIdentificationComponent.builder()
            .baseComponent(daggerComponent as BaseComponent?)
            .build()
    }
}
