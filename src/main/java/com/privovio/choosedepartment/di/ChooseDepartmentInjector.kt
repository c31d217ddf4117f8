/*
 * Fills the injected fields of the department screens and dialog by calling the generated
 * factories and members injectors directly, taking shared objects from the app-wide AppComponent.
 * Each inject call has to run before its target reads those fields: the activity calls it before
 * super.onCreate, and the dialog calls it from its inject override. One shared instance serves
 * every caller and keeps no state between calls.
 */
package com.privovio.choosedepartment.di

import android.content.Context
import app.mvp.ActivityPresenterBinder
import com.privovio.basebusiness.App
import com.privovio.basebusiness.injection.component.AppComponent
import com.privovio.choosedepartment.ui.ChooseDepartmentActivity
import com.privovio.choosedepartment.ui.ChooseDepartmentController
import com.privovio.choosedepartment.ui.dialog.select.SelectDepartmentComponentFactory
import com.privovio.choosedepartment.ui.dialog.select.SelectDepartmentControllerFactory
import com.privovio.choosedepartment.ui.dialog.select.SelectDepartmentControllerPrivilegeInjector
import com.privovio.choosedepartment.ui.dialog.select.SelectDialog
import com.privovio.choosedepartment.ui.dialog.select.SelectDialogMembersInjector
import com.privovio.choosedepartment.ui.search.SearchDepartmentActivity
import com.privovio.choosedepartment.ui.search.SearchDepartmentActivityInjector
import com.privovio.choosedepartment.ui.search.SearchDepartmentAdapterFactory
import com.privovio.choosedepartment.ui.search.SearchDepartmentControllerFactory
import com.privovio.choosedepartment.ui.search.SearchDepartmentControllerPrivilegeInjector
import com.privovio.choosedepartment.ui.search.SearchDepartmentModule
import com.privovio.choosedepartment.ui.search.SearchDepartmentPresenterFactory
import com.privovio.choosedepartment.ui.search.SearchDepartmentSelectedNamesFactory
import javax.inject.Provider

/**
 * The part's injection, wired by hand from the factories and members injectors of the tree (the
 * app's AppComponent gives the context, the session and the privileges).
 */
class ChooseDepartmentInjector private constructor() {

    /**
     * Passes the application context rather than the screen itself to the app-wide component
     * lookup.
     */
    private fun component(context: Context): AppComponent = App.getComponent(context.applicationContext)

    fun inject(activity: SearchDepartmentActivity) {
        val app = component(activity)
        val module = SearchDepartmentModule()
        // Hands the factories this very activity, so the module builds the presenter and the
        // selected names from it.
        val activityProvider = Provider { activity }
        // What SearchDepartmentAdapterFactory builds here, with get() called at once, is the
        // object bound as the activity's presenter.
        val presenter = SearchDepartmentAdapterFactory.create(
            SearchDepartmentPresenterFactory.create(module, activityProvider),
            SearchDepartmentSelectedNamesFactory.create(module, activityProvider),
            Provider { app.context() }
        ).get()
        ActivityPresenterBinder.bind(activity, presenter)
        val controller = SearchDepartmentControllerFactory.newController()
        // The controller gets its privilege checker before it reaches the activity, so it is
        // complete when the activity first uses it.
        SearchDepartmentControllerPrivilegeInjector.injectPrivilegeUtils(controller, app.userRepository())
        SearchDepartmentActivityInjector.injectController(activity, controller)
    }

    fun inject(activity: ChooseDepartmentActivity) {
        // The user repository serves as the controller's BaseContext, the checker behind each
        // row's site privilege test.
        activity.controller = ChooseDepartmentController(component(activity).userRepository())
    }

    fun inject(dialog: SelectDialog) {
        // requireContext throws when the dialog is not attached, so this has to run once the
        // dialog has a context.
        val app = component(dialog.requireContext())
        val controller = SelectDepartmentControllerFactory.newController(app.sessionManager(), app.context())
        SelectDepartmentControllerPrivilegeInjector.injectPrivilegeUtils(controller, app.userRepository())
        SelectDialogMembersInjector.injectController(dialog, controller)
        // Passes a provider of the app context to the component builder, not the context itself.
        SelectDialogMembersInjector.injectComponentBuilder(dialog, SelectDepartmentComponentFactory(Provider { app.context() }))
    }

    companion object {
        @JvmStatic
        val instance = ChooseDepartmentInjector()
    }
}
