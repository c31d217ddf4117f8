/*
 * Builds the UserComponent on top of the app's base component; the DaggerComponent passed in must
 * be a BaseComponent, or the cast throws ClassCastException.
 */
package com.privovio.user.di

import app.core.inject.component.DaggerComponent
import com.privovio.basebusiness.component.BaseComponentProvider
import com.privovio.basebusiness.injection.component.AppComponent as BaseComponent

object UserComponentProvider : BaseComponentProvider<UserComponent>() {
    override fun createComponent(daggerComponent: DaggerComponent): UserComponent {
        return DaggerUserComponent.builder().baseComponent(daggerComponent as BaseComponent?).build()
    }
}
