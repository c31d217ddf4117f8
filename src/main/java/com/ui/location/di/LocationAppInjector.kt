/*
 * Declares a Dagger Android injector for LocationApplication whose abstract factory must return
 * this injector type.
 */
package com.ui.location.di

import com.ui.location.LocationApplication

interface LocationAppInjector : dagger.android.AndroidInjector<LocationApplication> {
    abstract class Factory : dagger.android.AndroidInjector.Factory<LocationApplication> {
        abstract override fun create(instance: LocationApplication): LocationAppInjector
    }
}
