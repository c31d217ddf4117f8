/*
 * Registers this module with the lifecycle delegation framework. setApplication runs the base
 * setup first and then initializes the bridge component factory with this instance. onCreate and
 * initCallbacks do nothing.
 */
package com.ui.bridgeimpl

import android.app.Application
import android.content.Context
import app.lifecycle.delegate.BaseModule
import app.lifecycle.delegate.Module
import app.lifecycle.delegate.ModuleRegistrar
import com.ui.bridgeimpl.di.BridgeComponentFactory

/**
 * map模块
 */
class MapApplication : BaseModule(), ModuleRegistrar {

    override fun setApplication(application: Application) {
        super.setApplication(application)
        BridgeComponentFactory.init(this)
    }

    override fun onCreate(application: Application) {
    }

    override fun initDelegates(
        context: Context,
        delegates: MutableList<Module>?
    ) {
        // A null list means the module is not registered.
        delegates?.add(this)
    }

    override fun initCallbacks(
        context: Context,
        lifecycleCallbacks: List<Application.ActivityLifecycleCallbacks>
    ) {

    }
}
