package com.privovio.application.di

import app.core.inject.component.DaggerComponent
import com.privovio.basebusiness.di.ComponentProvider
import com.privovio.basebusiness.component.core.BaseComponent

/**
 * The cast assumes the host passes a BaseComponent; any other DaggerComponent type fails here with
 * ClassCastException.
 */
object ApplicationComponentHolder : ComponentProvider<ApplicationComponent>() {
    override fun createComponent(daggerComponent: DaggerComponent): ApplicationComponent =
        ApplicationComponentImpl.builder()
            .setAppComponent(daggerComponent as BaseComponent?)
            .build()
}
