/*
 * Plugs the location feature into the app's module lifecycle. It registers itself as a module, and
 * on create it stores the application, initialises the location component provider and then starts
 * Mapbox.
 */
package com.ui.location

import android.app.Application
import android.content.Context
import com.mapbox.mapboxsdk.Mapbox
import com.ui.location.di.LocationComponentProvider
import app.lifecycle.delegate.BaseModule
import app.lifecycle.delegate.Module
import app.lifecycle.delegate.ModuleRegistrar

class LocationApplication : BaseModule(), ModuleRegistrar {
    override fun initDelegates(context: Context, modules: MutableList<Module>?) {
        // A null list is ignored, so in that case this module is not added.
        modules?.add(this)
    }

    override fun onCreate(application: Application) {
        super.setApplication(application)

        LocationComponentProvider.init(this)

        // Mapbox Access token
        Mapbox.getInstance(getApplicationContext(), "YOUR_MAPBOX_ACCESS_TOKEN")
    }

    /**
     * Both hooks are empty: nothing is released on terminate and no activity callbacks are added.
     */
    override fun onTerminate(application: Application) {

    }

    override fun initCallbacks(context: Context, lifecycleCallbacks: List<Application.ActivityLifecycleCallbacks>) {

    }
}
