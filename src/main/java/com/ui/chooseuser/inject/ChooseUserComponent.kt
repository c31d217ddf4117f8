/*
 * Injects ChooseUserComponentHolder and exposes a map from each view model class to the creator
 * that builds it.
 */
package com.ui.chooseuser.inject

import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator
import com.privovio.basebusiness.viewmodel.BaseViewModel
import dagger.android.AndroidInjector
import app.core.inject.component.DaggerComponent

interface ChooseUserComponent:AndroidInjector<ChooseUserComponentHolder>,DaggerComponent{
    fun getMvrxFactories(): Map<Class<out BaseViewModel<*>>, @JvmSuppressWildcards StateViewModelCreator<*, *>>
}
