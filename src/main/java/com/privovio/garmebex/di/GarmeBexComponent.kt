/*
 * Dagger component that injects GarmeBexComponentProvider and exposes the GarmeBexRepository it
 * builds.
 */
package com.privovio.garmebex.di

import com.privovio.garmebex.api.GarmeBexRepository
import dagger.android.AndroidInjector
import app.core.inject.component.DaggerComponent

interface GarmeBexComponent : AndroidInjector<GarmeBexComponentProvider>, DaggerComponent {
    val repository: GarmeBexRepository
}
