package com.ui.location.di

import com.ui.location.LocationApplication

/**
 * Injector type bound to LocationApplication; Builder supplies the application instance when the
 * graph is built.
 */
interface LocationAppInjector : dagger.android.b<LocationApplication> {
    abstract class Builder : dagger.android.b.a<LocationApplication>
}
