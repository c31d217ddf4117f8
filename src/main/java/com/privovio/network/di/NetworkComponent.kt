/*
 * Dagger component contract for the network module: it injects NetworkComponentProvider and
 * exposes a view-model creator map and a WifiVpnRepository.
 */
package com.privovio.network.di

import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.network.api.WifiVpnRepository
import app.core.inject.component.DaggerComponent
import dagger.android.AndroidInjector

interface NetworkComponent : AndroidInjector<NetworkComponentProvider>, DaggerComponent {

    /**
     * Keyed by view-model class; each value creates that model.
     */
    val viewModels: Map<Class<out BaseViewModel<*>>, @JvmSuppressWildcards StateViewModelCreator<*, *>>

    val networkApi: WifiVpnRepository
}
