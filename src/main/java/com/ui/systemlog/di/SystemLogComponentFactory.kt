package com.ui.systemlog.di

import app.core.inject.component.DaggerComponent
import com.privovio.basebusiness.component.BaseComponentFactory
import com.privovio.basebusiness.component.core.BaseComponent

object SystemLogComponentFactory :
    BaseComponentFactory<SystemLogComponent2>() {

    override fun createComponent(daggerComponent: DaggerComponent): SystemLogComponent2 {
        // The cast to BaseComponent fails with ClassCastException if the providers passed in are
        // any other type.
        return DaggerSystemLogComponent.builder()
            .daggerComponent2(daggerComponent as BaseComponent?)
            .build()
    }
}
