/*
 * Injector interface for IdentificationComponentFactory. It also exposes the module's view-model
 * creators, keyed by view-model class, and the IdentificationRepository that
 * IdentificationNavigator fetches when it is built.
 */
package com.privovio.identification.di

import app.core.inject.component.DaggerComponent
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.identification.data.IdentificationRepository
import dagger.android.AndroidInjector

interface IdentificationComponent : AndroidInjector<IdentificationComponentFactory>, DaggerComponent {

    fun getViewModelFactories(): MutableMap<Class<out BaseViewModel<*>>, StateViewModelCreator<*, *>>

    fun getIdentificationRepository(): IdentificationRepository

}
