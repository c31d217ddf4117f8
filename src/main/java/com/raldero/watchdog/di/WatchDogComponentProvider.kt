package com.raldero.watchdog.di

import app.inject.core.component.BaseDaggerComponent
import com.privovio.basebusiness.di.ComponentProvider
import com.privovio.basebusiness.di.component.BaseComponent

object WatchDogComponentProvider : ComponentProvider<WatchDogComponent>() {

    override fun createComponent(daggerComponent: BaseDaggerComponent): WatchDogComponent {
        return DaggerWatchDogComponent.builder().baseComponent(daggerComponent as BaseComponent?).build()
    }
}
