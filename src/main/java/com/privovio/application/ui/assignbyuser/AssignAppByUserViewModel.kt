/*
 * Loads applications on creation and keeps in state only those not already assigned to the user.
 * search filters that stored list by name into applicationsSearch, and selectApplication hands a
 * chosen item to the registered listener. The companion builds instances through the view model
 * factory map of the module's component.
 */
package com.privovio.application.ui.assignbyuser

import com.airbnb.mvrx.Loading
import com.privovio.application.api.ApplicationRepository
import com.privovio.application.di.ApplicationComponent
import com.privovio.application.di.ApplicationComponentHolder
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.basebusiness.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.basebusiness.result.handleResult
import com.privovio.basebusiness.result.applySchedulers
import com.privovio.data.models.idp.Application
import io.reactivex.Observable

class AssignAppByUserViewModel(state: AssignAppByUserViewState,
                               private val applicationRepository: ApplicationRepository) : BaseViewModel<AssignAppByUserViewState>(state) {

    /**
     * Nullable, so a selection made while no listener is set does nothing.
     */
    private var listener: ApplicationSelectListener? = null

    init {
        logStateChanges()
        loadApplications()
    }

    companion object : DaggerMvRxViewModelFactory<AssignAppByUserViewModel, AssignAppByUserViewState>(
              AssignAppByUserViewModel::class.java,
              { (ApplicationComponentHolder.getComponent(it) as ApplicationComponent).getViewModelFactoryMap() }
    )

    fun clearApplications() {
        setState {
            copy(applicationsSearch = listOf())
        }
    }

    fun selectApplication(application: Application) {
        listener?.onApplicationSelected(application)
    }

    interface ApplicationSelectListener {
        fun onApplicationSelected(application: Application)
    }

    fun setListener(listener: ApplicationSelectListener?) {
        this.listener = listener
    }

    fun reload() {
        loadApplications()
    }

    fun search(query: String) {
        withState {
            // A query arriving while an earlier search is still Loading is ignored, not queued.
            if (it.applicationsSearchRequest is Loading) return@withState
            (applySchedulers(Observable.just(query).map { query ->
                it.applications.filter {
                    // Case-insensitive substring match, e.g. query "box" matches "MailBox".
                    it.name.contains(query, true)
                }
            }).map {
                // The results reach applicationsSearch here as a side effect; execute only records
                // the request status.
                setState {
                    copy(applicationsSearch = it)
                }
                it
            }).execute {
                return@execute copy(applicationsSearchRequest = it)
            }
        }
    }

    private fun loadApplications() {
        withState {
            // reload does nothing while a load is still in flight.
            if (it.applicationsRequest is Loading) return@withState
            (handleResult(applySchedulers(applicationRepository.getApplicationsByStatus(1)))
                    .map { res ->
                        // Only offer applications that are not yet assigned to the user
                        val assignedAppMap = it.assignedApplications.associate { id -> Pair(id, id) }
                        // An app is kept only if its appId is not in assignedApplications; null
                        // data gives an empty list.
                        val availableApps = res.data?.filter { app ->
                            !assignedAppMap.contains(app.appId)
                        } ?: listOf()
                        setState {
                            copy(applications = availableApps)
                        }
                        // execute stores this unfiltered list in applicationsRequest, while
                        // applications holds the filtered one.
                        res.data ?: listOf()
                    }).execute {
                copy(applicationsRequest = it)
            }
        }
    }
}
