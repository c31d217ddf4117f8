/*
 * Declares an AndroidInjector for MapApplication whose abstract Builder serves as its injector
 * factory.
 */
package com.ui.bridgeimpl.di

import com.ui.bridgeimpl.MapApplication
import dagger.android.AndroidInjector

interface MapApplicationSubcomponent : AndroidInjector<MapApplication> {
    abstract class Builder : AndroidInjector.Factory<MapApplication>
}
