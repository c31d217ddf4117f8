/*
 * Loads the application list and maps each outcome onto one of the view's status methods. onResume
 * and retryLoading load with the loading status shown, and refreshApplications loads without it.
 * Each call starts a new subscription that is not kept, so repeated resumes start independent
 * requests.
 */
package com.privovio.application.ui.list

import app.mvp.BasePresenter
import app.core.common.config.ConfigStore
import app.core.base.rx.SchedulerTransformer
import com.privovio.application.api.ApplicationRepository
import com.privovio.basebusiness.helpers.ErrorToaster
import javax.inject.Inject

class ApplicationListPresenter(view: ApplicationListView) : BasePresenter<ApplicationListView>(view) {
    @Inject
    lateinit var applicationRepository: ApplicationRepository
    @Inject
    lateinit var appToast: ErrorToaster
    @Inject
    lateinit var networkManager: ConfigStore

    override fun onResume() {
        super.onResume()
        loadApplications(true)
    }

    /**
     * A successful result with data goes to showApplications, and a successful result that is null
     * or empty goes to showError. A thrown error goes to showEmpty when connected and to
     * showNoNetwork when not. For example, a failure while offline calls showNoNetwork.
     */
    private fun loadApplications(showLoading: Boolean) {
        if (showLoading) {
            view.showLoading()
        }

        applicationRepository.getApplicationList(1)
            .compose(SchedulerTransformer())
            .subscribe({ resource ->
                if (resource.isError) {
                    // The toast comes first and runs for every error result, before the view-state
                    // check below.
                    appToast.showLoadingError()
                    // On error the toast always shows, but the view changes only when data is
                    // null or an empty list; otherwise the previous screen state stays.
                    if (resource.data == null || resource.data!!.isEmpty()) {
                        if (networkManager.isConnected()) {
                            view.showEmpty()
                        } else {
                            view.showNoNetwork()
                        }
                    }
                } else {
                    if (resource.data == null || resource.data!!.isEmpty()) {
                        view.showError()
                    } else {
                        view.showApplications(resource.data!!)
                    }
                }
            }, { throwable ->
                throwable.printStackTrace()
                if (networkManager.isConnected()){
                    view.showEmpty()
                } else {
                    view.showNoNetwork()
                }
            })
    }

    fun refreshApplications() {
        loadApplications(false)
    }

    fun retryLoading() {
        loadApplications(true)
    }
}
