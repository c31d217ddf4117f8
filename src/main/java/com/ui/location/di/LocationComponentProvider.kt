package com.ui.location.di

import app.core.inject.component.DaggerComponent
import com.privovio.basebusiness.di.ComponentHolder
import com.privovio.basebusiness.di.component.BaseComponent

object LocationComponentProvider : ComponentHolder<LocationComponent>() {
    override fun createComponent(daggerComponent: DaggerComponent): LocationComponent {
        // The cast assumes the holder is always handed a BaseComponent; any other DaggerComponent
        // throws ClassCastException here.
        return DaggerLocationComponent.builder().baseComponent(daggerComponent as BaseComponent?).build()
    }
}
