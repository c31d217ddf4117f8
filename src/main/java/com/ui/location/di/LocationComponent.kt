/*
 * Declares the Dagger component for the location feature. It builds on BaseComponent's bindings
 * plus LocationModule, and exposes the repository and the two chooser objects so that code without
 * injection can fetch them.
 */
package com.ui.location.di

import app.core.inject.component.DaggerComponent
import com.ui.location.data.LocationRepository
import com.ui.location.ui.site.BuildingChooser
import com.ui.location.ui.site.event.EventSiteChooser
import com.privovio.basebusiness.injection.component.BaseComponent
import dagger.Component

/**
 * Location module dagger component.
 */
@Component(dependencies = [BaseComponent::class], modules = [LocationModule::class])
interface LocationComponent : dagger.android.AndroidInjector<LocationComponentProvider>, DaggerComponent {
    fun getLocationRepository(): LocationRepository

    fun getBuildingChooser(): BuildingChooser

    fun getEventSiteChooser(): EventSiteChooser
}
