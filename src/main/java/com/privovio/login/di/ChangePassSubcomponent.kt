package com.privovio.login.di

import app.core.inject.component.DaggerComponent
import com.privovio.basebusiness.di.ComponentProvider
import com.privovio.basebusiness.injection.component.AppComponent

/**
 * Holds the login component (DataCipher) for every login screen, service and route interceptor:
 * built from the app's component once LoginApplication has started the module; inject(target)
 * fills a screen's fields through the component's injectors.
 */
object ChangePassSubcomponent : ComponentProvider<DataCipher>() {

    override fun createComponent(daggerComponent: DaggerComponent): DataCipher {
        return LoginComponent.builder().appComponent(daggerComponent as AppComponent).build()
    }
}
