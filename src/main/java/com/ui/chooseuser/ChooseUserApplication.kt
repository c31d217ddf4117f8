/*
 * Plugs the choose-user feature into the app lifecycle. initDelegates adds this instance to the
 * module list it is given. onCreate stores the application first and only then initializes
 * ChooseUserComponentHolder with this module.
 */
package com.ui.chooseuser

import android.app.Application
import android.content.Context
import com.ui.chooseuser.inject.ChooseUserComponentHolder
import app.lifecycle.delegate.BaseModule
import app.lifecycle.delegate.Module
import app.lifecycle.delegate.ModuleRegistrar

class ChooseUserApplication:BaseModule(),ModuleRegistrar {
    override fun onCreate(application: Application) {
        super.setApplication(application)
        ChooseUserComponentHolder.init(this)
    }

    override fun onTerminate(application: Application) {
    }

    override fun initCallbacks(
        context: Context,
        lifecycleCallbacks: List<Application.ActivityLifecycleCallbacks>
    ) {
    }
    override fun initDelegates(context: Context, modules: MutableList<Module>?) {
        modules?.add(this)
    }
}
