/*
 * Declares the Dagger component that takes its shared bindings from BaseComponent and adds
 * ArMapApiModule. It exposes the config store, the MvRx view-model creator map keyed by view-model
 * class, and the ArMapRemoteRepository.
 */
package com.ui.bridgeimpl.di

import com.airbnb.mvrx.BaseMvRxViewModel
import com.ui.bridgeimpl.armap.ArMapRemoteRepository
import com.privovio.basebusiness.injection.component.BaseComponent
import com.privovio.library.inject.mvrx.ViewModelCreator
import app.core.common.config.ConfigStore
import app.core.inject.component.DaggerComponent
import dagger.Component
import dagger.android.AndroidInjector

@Component(
    dependencies = [BaseComponent::class],
    modules = [ArMapApiModule::class]
)
interface BridgeComponent : AndroidInjector<BridgeComponentFactory>, DaggerComponent {
    fun getNetworkManager(): ConfigStore
    /**
     * Wildcards are suppressed on the value type so that the Java signature of this map matches
     * the map Dagger binds.
     */
    fun getViewModelFactories(): Map<Class<out BaseMvRxViewModel<*>>, @JvmSuppressWildcards ViewModelCreator<*, *>>
    fun getMapComponent(): ArMapRemoteRepository
}
