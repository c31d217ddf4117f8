/*
 * Gives the view-model factory a map from view-model class to creator, taken from the
 * application's network component. The cast throws if getComponent returns something that is not a
 * NetworkComponent.
 */
package com.privovio.network.ui.vpn.main

import android.app.Application
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator
import com.privovio.network.di.NetworkComponent
import com.privovio.network.di.NetworkComponentProvider

object ViewModelMapProvider : (Application) -> Map<Class<out BaseViewModel<*>>, StateViewModelCreator<*, *>> {
    override fun invoke(application: Application): Map<Class<out BaseViewModel<*>>, StateViewModelCreator<*, *>> {
        return (NetworkComponentProvider.getComponent(application) as NetworkComponent).viewModels
    }
}
