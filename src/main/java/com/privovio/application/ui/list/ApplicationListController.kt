/*
 * Turns the list given to setApplications into one item model per application, keyed by its id,
 * and sends each row's click to callback.
 */
package com.privovio.application.ui.list

import com.airbnb.epoxy.EpoxyController
import com.privovio.data.models.idp.Application

class ApplicationListController : EpoxyController() {
    private lateinit var applications: List<Application>
    lateinit var callback: Callback

    override fun buildModels() {
        applications.forEach { application ->
            add(ApplicationItemModel().apply {
                id(application.id)
                withApplication(application)
                withOnClickListener { callback.onApplicationSelected(application) }
            })
        }
    }

    /**
     * This replaces the list and asks Epoxy to rebuild. buildModels reads the lateinit list, so
     * this must be called before the first build.
     */
    fun setApplications(applications: List<Application>) {
        this.applications = applications
        requestModelBuild()
    }

    interface Callback {
        fun onApplicationSelected(application: Application)
    }
}
