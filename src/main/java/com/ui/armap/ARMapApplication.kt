package com.ui.armap

import android.app.Application
import android.content.Context

/**
 * Registers itself in the dependency list passed to it; the other lifecycle hooks add nothing
 * beyond the parent.
 */
class ARMapApplication: h.p.a.b(), h.p.a.e_2 {
    override fun k(application: Application) {
        super.k(application)
    }

    override fun b(context: Context, lifecycleCallbacks: MutableList<out Application.ActivityLifecycleCallbacks>) {
    }

    override fun j(application: Application) {
    }

    /**
     * A null list is tolerated and nothing is added.
     */
    override fun a(context: Context, dependencies: MutableList<h.p.a.d>?) {
        dependencies?.add(this)
    }

}
