package com.ui.systemlog.di

import app.base.dagger.component.BaseDaggerComponentProviders
import com.privovio.basebusiness.component.BaseComponentFactory
import com.privovio.basebusiness.component.core.BaseComponent

object SystemLogComponentFactory :
    BaseComponentFactory<SystemLogComponent2>() {

    override fun createComponent(daggerComponent: BaseDaggerComponentProviders): SystemLogComponent2 {
        // The cast to BaseComponent fails with ClassCastException if the providers passed in are
        // any other type.
        return DaggerSystemLogComponent.builder()
            .daggerComponent2(daggerComponent as BaseComponent?)
            .build()
    }
}
