/*
 * Connects the access feature to a module-based lifecycle. It adds itself to the shared module
 * list and builds its component factory once the application is handed to it. Its onCreate and
 * callback setup do nothing.
 */
package com.ui.access

import android.app.Application
import android.content.Context
import app.lifecycle.delegate.BaseModule
import app.lifecycle.delegate.Module
import app.lifecycle.delegate.ModuleRegistrar
import com.ui.access.di.AccessComponentFactory

class AccessApplication : BaseModule(), ModuleRegistrar {

    override fun onCreate(application: Application) {

    }

    override fun initDelegates(
        application: Context,
        modules: MutableList<Module>?
    ) {
        // A null module list is skipped, so nothing is registered.
        modules?.add(this)
    }

    override fun initCallbacks(
        application: Context,
        callbacks: List<Application.ActivityLifecycleCallbacks>
    ) {

    }

    override fun setApplication(application: Application) {
        super.setApplication(application)
        // Runs only after the base class has received the application.
        AccessComponentFactory.init(this)
    }
}
