package com.privovio.basebusiness.di

import android.content.Context
import app.common.base.core.BaseModel
import app.core.inject.component.DaggerComponent
import app.lifecycle.delegate.BaseModule
import com.privovio.basebusiness.App
import com.privovio.basebusiness.injection.Injectable
import com.privovio.basebusiness.injection.component.AppComponent
import dagger.android.AndroidInjector

/**
 * Holds a feature part's component: made once from the app's component (createComponent), which
 * then injects this holder with the injectors of the part's screens. inject(target) fills a
 * screen's (or the part's module's) fields through them.
 */
abstract class ComponentProvider<T> : Injectable<ComponentProvider<T>>(), BaseModel {

    private var component: T? = null

    private var appComponent: AppComponent? = null

    private var context: Context? = null

    abstract fun createComponent(daggerComponent: DaggerComponent): T

    /**
     * Called by the part's module when the app starts: keeps the app's context and injects the
     * module itself (the components list the module class among the classes they inject).
     */
    fun init(module: BaseModule) {
        context = module.applicationContext
        inject(module)
    }

    /**
     * The part's component for the app's component: made on the first call, and again only when
     * the app's component is another one (a new application instance).
     */
    @Synchronized
    fun getComponent(context: Context): T {
        val app = App.getComponent(context)
        component?.let { if (appComponent === app) return it }
        val created = createComponent(app as DaggerComponent)
        component = created
        appComponent = app
        @Suppress("UNCHECKED_CAST")
        (created as AndroidInjector<ComponentProvider<T>>).inject(this)
        return created
    }

    fun inject(target: Any) {
        getComponent(context ?: target as? Context ?: App.getAppContext())
        injector.inject(target)
    }
}
