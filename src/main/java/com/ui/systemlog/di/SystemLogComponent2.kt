/*
 * Describes a Dagger component, also an AndroidInjector of SystemLogComponentFactory, that exposes
 * the system log repository, view model creators keyed by view model class, and location
 * preferences.
 */
package com.ui.systemlog.di

import app.core.inject.component.DaggerComponent
import com.ui.systemlog.api.SystemLogRepository
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator
import com.privovio.basebusiness.viewmodel.BaseViewModel
import dagger.android.AndroidInjector

interface SystemLogComponent2: AndroidInjector<SystemLogComponentFactory>, DaggerComponent {
    val router: SystemLogRepository
    val viewModelFactories: Map<Class<out BaseViewModel<*>>, @JvmSuppressWildcards StateViewModelCreator<*, *>>
    val preferences: com.privovio.basebusiness.preferences.LocationPreferences
}
