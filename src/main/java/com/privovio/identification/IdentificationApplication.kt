package com.privovio.identification

import android.app.Application
import android.content.Context
import com.privovio.identification.di.IdentificationComponentFactory
import core.module.base.BaseModule
import core.module.base.Module
import core.module.base.ModuleRegistrar

/**
 * Registers itself as a module so the host's module list drives its lifecycle alongside the other
 * modules.
 */
class IdentificationApplication: BaseModule(), ModuleRegistrar {
    override fun onCreate(application: Application) {
        super.onCreate(application)
        // Builds the dependency component once the base module is set up, so later injections in
        // this module find it.
        IdentificationComponentFactory.createComponent(this)
    }

    override fun onTerminate(application: Application) {

    }

    override fun registerLifecycleCallbacks(context: Context, lifecycleCallbacks: List<Application.ActivityLifecycleCallbacks>) {

    }

    override fun addModules(context: Context, list: MutableList<Module>?) {
        // A null list is ignored, leaving this module unregistered.
        list?.add(this)
    }

}
