/*
 * Builds the BridgeComponent by casting the given DaggerComponent to BaseComponent and passing it
 * as the app dependencies; any other type throws ClassCastException.
 */
package com.ui.bridgeimpl.di

import com.privovio.basebusiness.di.ComponentProvider
import com.privovio.basebusiness.injection.component.BaseComponent
import app.core.inject.component.DaggerComponent

object BridgeComponentFactory : ComponentProvider<BridgeComponent>() {
    override fun createComponent(daggerComponent: DaggerComponent): BridgeComponent =
        DaggerAppComponent.builder().appDependencies(daggerComponent as BaseComponent).build()
}
