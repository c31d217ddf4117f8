package com.privovio.application.di

import app.platform.inject.component.IComponent
import com.privovio.basebusiness.component.ComponentHolder
import com.privovio.basebusiness.component.core.BaseComponent

/**
 * The cast assumes the host passes a BaseComponent; any other IComponent type fails here with
 * ClassCastException.
 */
object ApplicationComponentHolder : ComponentHolder<ApplicationComponent>() {
    override fun createComponent(daggerComponent: IComponent): ApplicationComponent =
        DaggerApplicationComponent.builder()
            .baseComponent(daggerComponent as BaseComponent?)
            .build()
}
