/*
 * Plugs this object into a lifecycle module system: it adds itself to the module list it is given,
 * and on application creation it stores the Application and initializes ApplicationComponentHolder
 * with itself.
 */
package com.privovio.application

import android.app.Application
import android.content.Context
import com.privovio.application.di.ApplicationComponentHolder
import app.lifecycle.delegate.BaseModule
import app.lifecycle.delegate.Module
import app.lifecycle.delegate.ModuleRegistrar

class ApplicationApplication : BaseModule(), ModuleRegistrar {
    override fun initDelegates(context: Context, modules: MutableList<Module>?) {
        // A null list means this module is not registered at all.
        modules?.add(this)
    }

    override fun onTerminate(application: Application) {
        // no-op
    }

    override fun onCreate(application: Application) {
        // The Application is set first, so it is already in place when init receives this module.
        super.setApplication(application)
        ApplicationComponentHolder.init(this)
    }

    override fun initCallbacks(
        context: Context,
        lifecycleCallbacks: List<Application.ActivityLifecycleCallbacks>
    ) {
        // no-op
    }
}
