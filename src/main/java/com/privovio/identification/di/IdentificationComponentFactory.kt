package com.privovio.identification.di

import app.core.inject.component.DaggerComponent
import com.privovio.basebusiness.di.ComponentProvider
import com.privovio.basebusiness.injection.component.AppComponent

object IdentificationComponentFactory : ComponentProvider<IdentificationComponent>() {

    /**
     * The cast assumes the app-wide component also implements AppComponent; any other
     * DaggerComponent makes the builder get null.
     */
    override fun createComponent(daggerComponent: DaggerComponent): IdentificationComponent {
        return DaggerIdentificationComponent.builder()
            .baseComponent(daggerComponent as AppComponent?)
            .build()
    }
}
