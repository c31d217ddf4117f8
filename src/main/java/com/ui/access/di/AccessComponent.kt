/*
 * Exposes the view-model creator map, LocationPreferences and AccessRepository to code holding
 * this Dagger component, which AccessComponentFactory builds.
 */
package com.ui.access.di

import com.ui.access.api.AccessRepository
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.basebusiness.viewmodel.BaseViewModel
import app.core.inject.component.DaggerComponent
import dagger.android.AndroidInjector

interface AccessComponent : AndroidInjector<AccessComponentFactory>, DaggerComponent {

    val injectorMap: Map<Class<out BaseViewModel<*>>, StateViewModelCreator<*, *>>

    val factory: LocationPreferences

    val accessRepository: AccessRepository

}
