/*
 * Supplies the creator map that the view model factory builds from. It gets the application's
 * Dagger component, casts it to NetworkComponent and returns its viewModels map keyed by view
 * model class. The cast throws if the component has another type.
 */
package com.privovio.network.ui.vpn.add

import android.app.Application
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator
import com.privovio.network.di.NetworkComponent
import com.privovio.network.di.NetworkComponentProvider

object VpnAddFactoryStateMapper: ((Application) -> Map<Class<out BaseViewModel<*>>, StateViewModelCreator<*, *>>) {
    override fun invoke(it: Application): Map<Class<out BaseViewModel<*>>, StateViewModelCreator<*, *>> {
        return (NetworkComponentProvider.getComponent(it) as NetworkComponent).viewModels
    }
}
