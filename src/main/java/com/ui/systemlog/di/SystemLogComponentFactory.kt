/*
 * Lets ComponentProvider obtain the system log component by building it on top of a given Dagger
 * component.
 */
package com.ui.systemlog.di

import app.core.inject.component.DaggerComponent
import com.privovio.basebusiness.di.ComponentProvider
import com.privovio.basebusiness.component.core.BaseComponent

object SystemLogComponentFactory :
    ComponentProvider<SystemLogComponent2>() {

    override fun createComponent(daggerComponent: DaggerComponent): SystemLogComponent2 {
        return SystemLogComponent.builder()
            .baseComponent(daggerComponent as BaseComponent)
            .build()
    }
}
