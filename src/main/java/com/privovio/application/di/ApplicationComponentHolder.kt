package com.privovio.application.di

import app.core.inject.component.DaggerComponent
import com.privovio.basebusiness.component.ComponentHolder
import com.privovio.basebusiness.component.core.BaseComponent

/**
 * The cast assumes the host passes a BaseComponent; any other DaggerComponent type fails here with
 * ClassCastException.
 */
object ApplicationComponentHolder : ComponentHolder<ApplicationComponent>() {
    override fun createComponent(daggerComponent: DaggerComponent): ApplicationComponent =
        DaggerApplicationComponent.builder()
            .baseComponent(daggerComponent as BaseComponent?)
            .build()
}
