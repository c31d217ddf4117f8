package com.ui.bridgeimpl.di

import com.privovio.basebusiness.injection.BaseComponentFactory
import com.privovio.basebusiness.injection.component.BaseComponent
import app.core.inject.component.DaggerComponent

object BridgeComponentFactory : BaseComponentFactory<BridgeComponent>() {
    /**
     * Casts the given component to BaseComponent; a DaggerComponent of any other type throws
     * ClassCastException here.
     */
    override fun createComponent(daggerComponent: DaggerComponent): BridgeComponent =
        DaggerBridgeComponent.builder().baseComponent(daggerComponent as BaseComponent?).build()
}
