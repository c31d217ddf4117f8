package com.privovio.network.di

import com.privovio.basebusiness.di.ComponentProvider
import com.privovio.basebusiness.injection.component.AppComponent
import app.core.inject.component.DaggerComponent

object NetworkComponentProvider : ComponentProvider<NetworkComponent>() {
    override fun createComponent(daggerComponent: DaggerComponent): NetworkComponent {
        val builder = DaggerNetworkComponent.builder()
        // The cast throws if the given component is not an AppComponent.
        builder.componentHolder(daggerComponent as AppComponent)
        return builder.build()
    }
}
