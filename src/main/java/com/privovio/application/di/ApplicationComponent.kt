/*
 * Dagger component that builds on BaseComponent's bindings and adds ApplicationApiModule. It
 * exposes the ApplicationRepository and a map of view-model creators keyed by view-model class,
 * with wildcards kept off the value type for Java callers.
 */
package com.privovio.application.di

import app.core.inject.component.DaggerComponent
import com.privovio.application.api.ApplicationRepository
import com.privovio.basebusiness.component.core.BaseComponent
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator
import com.privovio.basebusiness.viewmodel.BaseViewModel
import dagger.Component
import dagger.android.AndroidInjector

@Component(dependencies = [BaseComponent::class], modules = [ApplicationApiModule::class])
interface ApplicationComponent : AndroidInjector<ApplicationComponentHolder>, DaggerComponent {
    fun getApplicationRepository(): ApplicationRepository

    fun getViewModelFactoryMap(): Map<Class<out BaseViewModel<*>>, @JvmSuppressWildcards StateViewModelCreator<*, *>>
}
