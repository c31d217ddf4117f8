/*
 * Builds the policy component on the app-wide DaggerComponent, which must be an AppComponent
 * because it is cast before being set as the base dependency.
 */
package com.privovio.policy.di

import app.core.inject.component.DaggerComponent
import com.privovio.basebusiness.di.ComponentProvider
import com.privovio.basebusiness.injection.component.AppComponent

object AccessPolicyComponentProvider : ComponentProvider<AccessPolicyComponent>() {
    override fun createComponent(daggerComponent: DaggerComponent): AccessPolicyComponent=
            DaggerAccessPolicyComponent.builder()
                    .baseComponent(daggerComponent as AppComponent)
                    .build()
}
