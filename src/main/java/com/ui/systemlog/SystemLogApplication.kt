/*
 * Module hooked into the app lifecycle: initDelegates adds it to the shared module list, and
 * onCreate stores the application, injects dependencies, starts the filter manager's background
 * setup and picks the Exo2 player manager for video playback. onTerminate and initCallbacks do
 * nothing.
 */
package com.ui.systemlog

import android.app.Application
import android.content.Context
import com.ui.systemlog.di.SystemLogComponentFactory
import com.ui.systemlog.ui.filter.SystemLogFilterManager
import javax.inject.Inject
import app.lifecycle.delegate.BaseModule
import app.lifecycle.delegate.Module
import app.lifecycle.delegate.ModuleRegistrar
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

class SystemLogApplication : BaseModule(), ModuleRegistrar {

    @Inject
    lateinit var filterInfoManager: SystemLogFilterManager

    override fun initDelegates(context: Context, modules: MutableList<Module>?) {
        modules?.add(this)
    }

    override fun onTerminate(application: Application) {

    }

    override fun initCallbacks(
        context: Context,
        lifecycleCallbacks: List<Application.ActivityLifecycleCallbacks>
    ) {

    }

    override fun onCreate(application: Application) {
        super.setApplication(application)
        // Injection must come before the next line, since filterInfoManager is lateinit and stays
        // unset until this call fills it.
        SystemLogComponentFactory.inject(this)
        filterInfoManager.initInBackground()
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
    }
}
