package com.privovio.visitor.di

import app.core.inject.component.DaggerComponent
import com.privovio.basebusiness.di.ComponentProvider
import com.privovio.basebusiness.injection.component.AppComponent

object EventBusUtils : ComponentProvider<VisitorComponent>() {

    override fun createComponent(daggerComponent: DaggerComponent): VisitorComponent {
        // The cast throws ClassCastException unless the passed component is an AppComponent or
        // null.
        return DaggerVisitorComponent.newBuilder()
            .appComponent(daggerComponent as AppComponent?)
            .build()
    }
}
