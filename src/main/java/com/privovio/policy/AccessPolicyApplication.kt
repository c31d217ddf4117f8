/*
 * A lifecycle module that adds itself to the host's module list and, once handed the Application,
 * gets its session and config fields injected. Those lateinit fields stay unset until
 * setApplication has run, so reading them earlier throws UninitializedPropertyAccessException.
 */
package com.privovio.policy

import android.app.Application
import android.content.Context
import app.core.common.config.ConfigStore
import app.lifecycle.delegate.BaseModule
import app.lifecycle.delegate.Module
import app.lifecycle.delegate.ModuleRegistrar
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.policy.di.AccessPolicyComponentProvider
import javax.inject.Inject

class AccessPolicyApplication : BaseModule(), ModuleRegistrar {

    @Inject
    internal lateinit var userSession: SessionManager

    @Inject
    internal lateinit var configStore: ConfigStore

    override fun initDelegates(ctx: Context?, modules: MutableList<Module>?) {
        // When modules is null nothing is registered, and the module never joins the host's
        // callbacks.
        modules?.add(this)
    }

    override fun setApplication(application: Application) {
        super.setApplication(application)
        // Fills in the injected fields of this module
        AccessPolicyComponentProvider.inject(this)
    }

    override fun onCreate(application: Application) {}

    override fun initCallbacks(context: Context, lifecycleCallbacks: List<Application.ActivityLifecycleCallbacks>) {}
}
