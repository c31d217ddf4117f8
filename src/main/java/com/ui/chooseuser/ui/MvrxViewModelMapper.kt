/*
 * Turns an Application into a map from view-model class to creator. It takes that map from the
 * choose-user component held for that application.
 */
package com.ui.chooseuser.ui

import android.app.Application
import com.ui.chooseuser.inject.ChooseUserComponent
import com.ui.chooseuser.inject.ChooseUserComponentHolder
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator

internal class MvrxViewModelMapper internal constructor():
    (Application) -> Map<Class<out BaseViewModel<*>>, StateViewModelCreator<*, *>> {
    override fun invoke(it: Application): Map<Class<out BaseViewModel<*>>, StateViewModelCreator<*, *>> {
        // The as cast throws ClassCastException if the holder returns something other than a
        // ChooseUserComponent.
        return (ChooseUserComponentHolder.getComponent(it) as ChooseUserComponent).getMvrxFactories()
    }

    companion object {
        /**
         * Stateless, so one shared instance suffices.
         */
        val instance = MvrxViewModelMapper()
    }
}
