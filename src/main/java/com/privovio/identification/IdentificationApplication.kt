/*
 * Registers this module with the lifecycle delegate framework and builds the identification
 * dependency component when the host application is created.
 */
package com.privovio.identification

import android.app.Application
import android.content.Context
import com.privovio.identification.di.IdentificationComponentFactory
import app.lifecycle.delegate.BaseModule
import app.lifecycle.delegate.Module
import app.lifecycle.delegate.ModuleRegistrar

class IdentificationApplication: BaseModule(), ModuleRegistrar {
    override fun onCreate(application: Application) {
        super.setApplication(application)
        IdentificationComponentFactory.init(this)
    }

    override fun onTerminate(application: Application) {

    }

    override fun initCallbacks(context: Context, lifecycleCallbacks: List<Application.ActivityLifecycleCallbacks>) {

    }

    override fun initDelegates(context: Context, list: MutableList<Module>?) {
        // The module adds itself only when the framework passes a non-null list; with null,
        // nothing is registered and no error is raised.
        list?.add(this)
    }

}
