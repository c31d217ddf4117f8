package com.ui.chooseuser

import android.app.Application
import android.content.Context
import com.ui.chooseuser.inject.ChooseUserComponentHolder
import lib.module.core.BaseModule
import lib.module.core.Module
import lib.module.core.ModuleRegistrar

class ChooseUserApplication:BaseModule(),ModuleRegistrar {
    override fun onCreate(application: Application) {
        super.onCreate(application)
        // The component holder is initialized with this module, so the dependency graph exists
        // only after this call.
        ChooseUserComponentHolder.initialize(this)
    }

    override fun onTerminate(application: Application) {
    }

    override fun registerLifecycleCallbacks(
        context: Context,
        lifecycleCallbacks: List<Application.ActivityLifecycleCallbacks>
    ) {
    }
    override fun registerModules(context: Context, modules: MutableList<Module>?) {
        // A null list is ignored, so this module is then not registered anywhere.
        modules?.add(this)
    }
}
