package com.privovio.rolemanage.di

import app.core.inject.component.DaggerComponent
import com.privovio.basebusiness.di.ComponentFactory
import com.privovio.basebusiness.di.component.BaseComponent

object RoleManageComponentFactory : ComponentFactory<RoleManageComponent>() {
    /**
     * The cast assumes the supplied component is a BaseComponent and throws ClassCastException
     * otherwise.
     */
    override fun createComponent(daggerComponent: DaggerComponent): RoleManageComponent {
        return DaggerRoleManageComponent.builder()
                .baseComponent(daggerComponent as BaseComponent)
                .build()
    }
}
