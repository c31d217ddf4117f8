package com.privovio.visitor.di

import app.core.inject.component.DaggerComponent
import com.privovio.basebusiness.injection.BaseInjector
import com.privovio.basebusiness.injection.component.BaseComponent

object EventBusUtils : BaseInjector<VisitorComponent>() {

    override fun createComponent(daggerComponent: DaggerComponent): VisitorComponent {
        // The cast throws ClassCastException unless the passed component is a BaseComponent or
        // null.
        return DaggerVisitorComponent.builder()
            .baseComponent(daggerComponent as BaseComponent?)
            .build()
    }
}
