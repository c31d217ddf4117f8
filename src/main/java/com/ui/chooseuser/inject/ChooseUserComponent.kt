package com.ui.chooseuser.inject

import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator
import com.privovio.basebusiness.viewmodel.BaseViewModel
import dagger.android.AndroidInjector
import lib.module.core.inject.BaseComponent

interface ChooseUserComponent:AndroidInjector<ChooseUserComponentHolder>,BaseComponent{
    /**
     * Maps each view model class to the creator used to build it with its state.
     */
    fun getMvrxFactories(): Map<Class<out BaseViewModel<*>>, @JvmSuppressWildcards StateViewModelCreator<*, *>>
}
