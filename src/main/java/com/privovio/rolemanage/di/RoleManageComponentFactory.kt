/*
 * Singleton provider for the role-management Dagger component, also exposed to Java through a
 * static instance field.
 */
package com.privovio.rolemanage.di

import app.core.inject.component.DaggerComponent
import com.privovio.basebusiness.di.ComponentProvider
import com.privovio.basebusiness.injection.component.AppComponent

object RoleManageComponentFactory : ComponentProvider<RoleManageComponent>() {

    /** The one instance, as the Java screens name it (RoleManageComponentFactory.instance). */
    @JvmField
    val instance: RoleManageComponentFactory = this

    /**
     * Builds the component through the generated Dagger builder; the cast throws a
     * ClassCastException unless the given component is an AppComponent.
     */
    override fun createComponent(daggerComponent: DaggerComponent): RoleManageComponent {
        return DaggerRoleManageComponent.builder()
                .baseComponent(daggerComponent as AppComponent)
                .build()
    }
}
