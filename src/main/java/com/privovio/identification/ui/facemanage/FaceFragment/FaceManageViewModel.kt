/*
 * Loads face records for the checked building page by page into FaceManageViewState, choosing the
 * repository call by requireStatus: "All" loads the company list, "UnRegister" the not-set list,
 * and "Search" a keyword search. Each request's Async result is written to
 * faceRecognitionsRequest, and every entry point returns early while it is Loading, so only one
 * request runs at a time. All paths share one page counter. First loads and searches replace the
 * list, while loadMore and loadMoreSearch append to it.
 */
package com.privovio.identification.ui.facemanage.FaceFragment

import android.util.Log
import com.airbnb.mvrx.Loading
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.basebusiness.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.identification.data.IdentificationRepository
import com.privovio.identification.di.IdentificationComponent
import com.privovio.identification.di.IdentificationComponentFactory
import org.greenrobot.eventbus.EventBus

class FaceManageViewModel(
    state: FaceManageViewState,
    private val locationPreference: LocationPreferences,
    private val repository: IdentificationRepository
) : BaseViewModel<FaceManageViewState>(state) {

    /**
     * MvRx creates this view model through the view model factories exposed by the
     * IdentificationComponent obtained for the owner.
     */
    companion object : DaggerMvRxViewModelFactory<FaceManageViewModel, FaceManageViewState>(
        FaceManageViewModel::class.java,
        { (IdentificationComponentFactory.getComponent(it) as IdentificationComponent).getViewModelFactories() }
    )

    /**
     * Set only by searchFaces; loadMore in a status other than "All" or "UnRegister" reads it and
     * does nothing if no search has run yet.
     */
    private lateinit var searchKey: String

    /**
     * Page 1 covers items 1–20, page 2 items 21–40.
     */
    private val pageSize = 20
    /**
     * Advanced as soon as a request is started and taken back when a load-more fails, so the next
     * loadMore asks for the failed page again.
     */
    private var page = 1

    init {
        logStateChanges()
        loadFaces(true)
    }


    /**
     * Status recorded by the last loadFaces call; refresh reads it to choose between reloading and
     * repeating the search.
     */
    private lateinit var mask: String
    private fun loadFaces(showLoading: Boolean) = withState { state ->

        // Skip while a request is still in flight
        if (state.faceRecognitionsRequest is Loading) return@withState
        setState { copy(showLoading = showLoading) }

        if (state.requireStatus == "All") {
            // Results replace the list; while the call is pending or failed, it() is null, so the
            // list is empty.
            mask = state.requireStatus
            Log.e("FaceManagerCreate:", mask)
            repository.getCompanyFaceList(page, pageSize, locationPreference.checkedBuildingId).execute {
                copy(
                    faceRecognitionList = it() ?: emptyList(),
                    faceRecognitionsRequest = it
                )
            }
            // Incremented as soon as the call starts, not on success: after the first load page is
            // 2, so the next loadMore asks for items 21–40.
            page++
        } else if (state.requireStatus == "UnRegister") {
            mask = state.requireStatus
            Log.e("FaceManagerCreate:", mask)
            repository.getNotSetFaceList(page, pageSize, locationPreference.checkedBuildingId).execute {
                copy(
                    faceRecognitionList = it() ?: emptyList(),
                    faceRecognitionsRequest = it
                )
            }
            page++
        } else {
            // Any other status, such as "Search", sends no request here and only records the
            // status for refresh.
            mask = state.requireStatus
            Log.e("FaceManagerCreate:", mask)
        }

        }

    fun loadMore() = withState { state ->

        if (state.faceRecognitionsRequest is Loading) return@withState
        setState { copy(showLoading = false) }

        if (state.requireStatus == "All") {
            Log.e("LoadMore:", state.requireStatus)
            // On error, page-- undoes the increment below; on success the items are appended,
            // otherwise the current list is kept.
            repository.getCompanyFaceList(page, pageSize, locationPreference.checkedBuildingId).doOnError { page-- }.execute {
                copy(
                    faceRecognitionList = it()?.let { faceRecognitionList + it } ?: faceRecognitionList,
                    faceRecognitionsRequest = it
                )
            }
            page++
        } else if (state.requireStatus == "UnRegister") {
            Log.e("LoadMore:", state.requireStatus)
            repository.getNotSetFaceList(page, pageSize, locationPreference.checkedBuildingId).doOnError { page-- }.execute {
                copy(
                    faceRecognitionList = it()?.let { faceRecognitionList + it } ?: faceRecognitionList,
                    faceRecognitionsRequest = it
                )
            }
            page++
        } else {
            Log.e("LoadMore:", state.requireStatus)
            // Search paging needs a key from an earlier searchFaces; without one nothing loads.
            if (::searchKey.isInitialized) loadMoreSearch(searchKey)
        }



    }

    fun loadMoreSearch(key: String) = withState { state ->

        if (state.faceRecognitionsRequest is Loading) return@withState
        setState { copy(showLoading = false) }

        if (state.requireStatus == "Search") {
            Log.e("LoadMore:", state.requireStatus)
            repository.searchFaceWorkers(page, pageSize, key, locationPreference.checkedBuildingId)
                .doOnError { page-- }
                .execute {
                    copy(
                        faceRecognitionList = it()?.let { faceRecognitionList + it } ?: faceRecognitionList,
                        faceRecognitionsRequest = it
                    )
                }
            page++

        }

    }

    fun refresh() {
        page = 1
        // Repeats the search only when the recorded status was "Search" and a key exists;
        // otherwise it reloads page 1 without the loading indicator.
        if (mask != "Search" || !::searchKey.isInitialized) {
            loadFaces(false)
        } else {
            searchFaces(false, searchKey)
        }
    }

    fun refreshWithLoading() {
        page = 1
        if (mask != "Search") {
            loadFaces(true)
        } else {
            searchFaces(true, searchKey)
        }
    }

    /**
     * Stores the key for paging and refresh, restarts at page 1 and replaces the list with the
     * first 20 hits, leaving page at 2.
     */
    fun searchFaces(showLoading: Boolean, key: String) = withState { state ->

        if (state.faceRecognitionsRequest is Loading) return@withState
        setState { copy(showLoading = showLoading) }

        searchKey = key
        page = 1
        repository.searchFaceWorkers(page, pageSize, key, locationPreference.checkedBuildingId)
            .execute {
                copy(
                    faceRecognitionList = it() ?: emptyList(),
                    faceRecognitionsRequest = it
                )
            }
        page++
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }
}
