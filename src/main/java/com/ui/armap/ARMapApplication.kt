/*
 * Lifecycle module for the AR map feature that registers itself with the delegate framework but
 * adds no callbacks and does no work in onCreate.
 */
package com.ui.armap

import android.app.Application
import android.content.Context

class ARMapApplication: app.lifecycle.delegate.BaseModule(), app.lifecycle.delegate.ModuleRegistrar {
    override fun setApplication(application: Application) {
        super.setApplication(application)
    }

    override fun initCallbacks(context: Context, lifecycleCallbacks: MutableList<out Application.ActivityLifecycleCallbacks>) {
    }

    override fun onCreate(application: Application) {
    }

    override fun initDelegates(context: Context, dependencies: MutableList<app.lifecycle.delegate.Module>?) {
        // A null list is skipped, and the module is then not registered.
        dependencies?.add(this)
    }

}
