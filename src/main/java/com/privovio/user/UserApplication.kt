/*
 * Registers the user module with the lifecycle delegate framework. When it receives the
 * Application, it sets up the user component and clears StaffCache on every session change,
 * whether a session starts or ends.
 */
package com.privovio.user

import android.app.Application
import android.content.Context
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.user.di.UserComponentProvider
import com.privovio.user.factory.context.StaffCache
import javax.inject.Inject

class UserApplication : app.lifecycle.delegate.BaseModule(), app.lifecycle.delegate.ModuleRegistrar {
    @Inject
    lateinit var accountManager: SessionManager

    @Inject
    lateinit var userPreference: StaffCache

    override fun setApplication(application: Application) {
        super.setApplication(application)
        // The component is set up before accountManager is read on the next line. Reading an
        // unassigned lateinit field throws UninitializedPropertyAccessException.
        UserComponentProvider.init(this)
        accountManager.addListener(object : SessionManager.NoOpSessionListener() {
            override fun onSessionChanged(hasSession: Boolean) {
                userPreference.clear()
            }
        })
    }

    override fun initDelegates(context: Context, moduleList: MutableList<app.lifecycle.delegate.Module>?) {
        moduleList?.add(this)
    }

    override fun initCallbacks(
        context: Context,
        lifecycleCallbacks: List<Application.ActivityLifecycleCallbacks>
    ) {
    }

    override fun onCreate(application: Application) {
    }
}
