/*
 * Holds the ReportToViewState for the report-to picker. Instances are built through a
 * Dagger-backed MvRx factory, which looks up the matching creator in the map that UserComponent
 * supplies for the application.
 */
package com.privovio.user.ui.selectuser.reportto

import android.app.Application
import com.privovio.basebusiness.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.basebusiness.inject.mvrx.StateViewModelCreator
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.user.di.UserComponent
import com.privovio.user.di.UserComponentProvider

class ReportToViewModel constructor(state: ReportToViewState) : BaseViewModel<ReportToViewState>(state) {

    init {
        // Starts logging state changes as soon as the view model is constructed.
        logStateChanges()
    }

    /**
     * MvRx calls this companion to build instances, passing the view model class and the map
     * supplier.
     */
    companion object : DaggerMvRxViewModelFactory<ReportToViewModel, ReportToViewState>(
        ReportToViewModel::class.java,
        ViewModelMapSupplier
    )

    object ViewModelMapSupplier : (Application) -> Map<Class<out BaseViewModel<*>>, @kotlin.jvm.JvmSuppressWildcards StateViewModelCreator<*, *>> {

        override fun invoke(application: Application): Map<Class<out BaseViewModel<*>>, StateViewModelCreator<*, *>> {
            // The cast assumes the provider returns a UserComponent; any other component type
            // throws ClassCastException here.
            return (UserComponentProvider.getComponent(
                application
            ) as UserComponent).getMvrxFactories()
        }
    }
}
