package com.privovio.network.di

import com.privovio.basebusiness.injection.Injector
import com.privovio.basebusiness.injection.component.ComponentBase
import app.core.inject.component.DaggerComponent

object NetworkComponentProvider : Injector<NetworkComponent>() {
    override fun createComponent(daggerComponent: DaggerComponent): NetworkComponent {
        val builder = DaggerNetworkComponent.builder()
        // The cast throws if the given component is not a ComponentBase.
        builder.componentBase(daggerComponent as ComponentBase)
        return builder.build()
    }
}
