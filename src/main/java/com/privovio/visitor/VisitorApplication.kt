/*
 * Hooks the visitor module into the app's lifecycle delegation. It first adds itself to the
 * delegate pool, and when it receives the Application it sets up the visitor dependency component.
 */
package com.privovio.visitor

import android.app.Application
import android.content.Context
import app.lifecycle.delegate.BaseModule
import app.lifecycle.delegate.Module
import app.lifecycle.delegate.ModuleRegistrar
import com.privovio.visitor.di.EventBusUtils

class VisitorApplication : BaseModule(), ModuleRegistrar {
    override fun initDelegates(context: Context, delegatePool: MutableList<Module>?) {
        // add this module to the delegate pool to receive the application lifecycle calls
        delegatePool?.add(this)
    }

    override fun setApplication(application: Application) {
        super.setApplication(application)
        // Runs after super.setApplication, so the base class has the application before the
        // component provider is set up.
        EventBusUtils.init(this)
    }

    override fun initCallbacks(context: Context, lifecycleCallbacks: List<Application.ActivityLifecycleCallbacks>) {
    }

    override fun onCreate(application: Application) {
    }
}
