/*
 * Loads pages of capture-video system logs for the checked building within a recent time window,
 * then asks the access service for the image and video URLs of each log's capture targets and
 * stores the merged list in state as captureHits. The page counter lives in the view model and
 * advances only through loadNextPage. loadLogs uses state.captureRequest being Loading as a lock
 * against overlapping requests, and uses state.noMore to stop paging. On a failed request the
 * counter rolls back one page, so the same page can be requested again.
 */
package com.ui.systemlog.ui.capture

import android.content.Context
import com.airbnb.mvrx.Loading
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.ui.systemlog.api.SystemLogRepository
import com.ui.systemlog.di.SystemLogComponent
import com.ui.systemlog.di.SystemLogComponentFactory
import com.ui.systemlog.ui.logs.SystemLogFormatter
import com.privovio.basebusiness.mvrx.BaseViewModel
import com.privovio.basebusiness.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.basebusiness.result.applyLoadingSchedulers
import com.privovio.basebusiness.result.applySchedulers
import com.privovio.data.models.JsonPageResult
import com.privovio.data.models.access.AccessCaptureInfoBean
import com.privovio.data.models.access.AccessCaptureParam
import com.privovio.data.models.log.ImmutableSearchCondition
import com.privovio.data.models.log.LogData
import com.privovio.data.models.log.LogSource
import app.access.service.AccessApi
import app.logs.LogApi
import app.core.router.Router
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class CaptureViewModel @AssistedInject constructor(
    @Assisted state: CaptureListViewState,
    private val context: Context,
    private val locationPreference: LocationPreferences,
    private val systemLogRepository: SystemLogRepository
) : BaseViewModel<CaptureListViewState>(state) {

    private var accessService: AccessApi = Router.getService(AccessApi::class.java, "/singleton", context)
    /**
     * Page numbers start at 1. totalCount starts at Int.MAX_VALUE, so noMore stays false until a
     * response reports the real total.
     */
    private var page = 1
    private var pageSize = 50
    private var totalCount: Int = Int.MAX_VALUE
    private val systemLogService = Router.getService(LogApi::class.java, "/singleton", context)

    init {
        logStateChanges()
        // The limit arrives asynchronously, so the first loadLogs below may run before
        // captureVideoLimit is set and fall back to 3 hours.
        loadLimits()
        page = 1
        loadLogs(true)
    }

    /**
     * Bumps the page only when no request is running and more pages remain; loadLogs checks both
     * conditions again.
     */
    fun loadNextPage() {
        withState { state ->
            if (state.captureRequest is Loading || state.noMore) {
                return@withState
            }
            page++
            loadLogs(false)
        }
    }

    /**
     * Same as refresh, except the full loading indicator is not requested.
     */
    fun reload() {
        page = 1
        loadLogs(false)
    }

    fun refresh() {
        page = 1
        loadLogs(true)
    }

    private fun loadLimits() {
        // For each limit whose key contains "access.capture_video", captureVideoLimit is set, so
        // if several keys match, the last one wins.
        applySchedulers(systemLogService.setPlanSystemLogLimit().subscribeOn(Schedulers.io())).subscribe {
            it.data?.forEach { limit ->
                if (limit.limitKey?.contains("access.capture_video") == true) {
                    setState {
                        copy(captureVideoLimit = limit.limit)
                    }
                }
            }
        }
    }

    private fun loadLogs(isFirst: Boolean) {
        withState { state ->
            if (state.captureRequest is Loading) {
                return@withState
            }
            // Page 1 always goes through, which lets reload and refresh restart after noMore was
            // set.
            if (page > 1 && state.noMore) {
                return@withState
            }
            // Saves the page this request asks for, so the merge and the error rollback use it
            // even if page changes later.
            val requestPage = page
            setState {
                copy(showLoading = isFirst)
            }
            // The window starts captureVideoLimit hours back (3 if unset), and the filter selects
            // capture_video targets at the checked building.
            applyLoadingSchedulers(
                applySchedulers(
                    searchLogsByRange(
                        requestPage, pageSize,
                        state.captureVideoLimit ?: 3,
                        "pr target(type eq \"capture_video\") and event.type.site eq \"${locationPreference.getCheckedBuildingId()}\""
                    )
                )
                    .flatMap { result ->
                        val taregtList = arrayListOf<String>()
                        val captureInfoList = arrayListOf<AccessCaptureInfoBean>()
                        // Collects the ids of capture_image and capture_video targets across all
                        // hits; a null id becomes an empty string.
                        result.data?.hits?.forEach { hit ->
                            val imageVideoTargetlist = hit.source.target?.filter { it.type == "capture_image" || it.type == "capture_video" }
                                ?.map { it.id ?: "" } ?: emptyList()
                            if (imageVideoTargetlist.isNotEmpty()) {
                                taregtList.addAll(imageVideoTargetlist)
                            }
                        }
                        totalCount = result.total
                        val logs: List<LogSource> = result.data?.hits?.map { hit ->
                            hit.source
                        } ?: emptyList()
                        // The access service is called only when at least one capture id was
                        // found.
                        if (taregtList.isNotEmpty()) {
                            val param = AccessCaptureParam(taregtList, locationPreference.getCheckedBuildingId())
                            applySchedulers(accessService.getAccessCaptureCF(param))
                                .map { response ->
                                    (response.data?.payload ?: emptyList<AccessCaptureInfoBean>()).let {
                                        captureInfoList.addAll(it)
                                        // Attach the capture image/video URLs to each log's capture targets
                                        logs.forEach { log ->
                                            log.target?.filter { target ->
                                                target.type == "capture_image" || target.type == "capture_video"
                                            }
                                                ?.forEach { captureLog ->
                                                    if (captureLog.type == "capture_image") {
                                                        // The URL and id come from the first capture info
                                                        // whose unique_id matches the target id, or an empty
                                                        // string if none matches.
                                                        log.imgUrl = captureInfoList.firstOrNull { captureInfo -> captureInfo.unique_id == captureLog.id }?.url ?: ""
                                                        log.captureImgId = captureInfoList.firstOrNull { captureInfo -> captureInfo.unique_id == captureLog.id }?.unique_id ?: ""
                                                    } else if (captureLog.type == "capture_video") {
                                                        // Video targets get only a URL; when several targets
                                                        // of one type exist, the last one processed sets the
                                                        // value.
                                                        log.videoUrl = captureInfoList.firstOrNull { captureInfo -> captureInfo.unique_id == captureLog.id }?.url ?: ""
                                                    }
                                                }
                                        }
                                        setState {
                                            // Page 1 replaces the list and later pages append to
                                            // it.
                                            val newList = if (requestPage == 1) logs else {
                                                captureHits + logs
                                            }
                                            // Inside this block captureHits is the list before
                                            // this page. Example: pageSize 50, total 120,
                                            // requestPage 3 gives 150 >= 120, so noMore is set.
                                            copy(captureHits = newList, noMore = captureHits.size >= totalCount || requestPage * pageSize >= totalCount)
                                        }
                                    }
                                    // The emitted capture info list becomes the Success value
                                    // stored in captureRequest.
                                    captureInfoList
                                }
                        } else {
                            setState {
                                val newList = if (requestPage == 1) logs else {
                                    captureHits + logs
                                }
                                copy(captureHits = newList, noMore = captureHits.size >= totalCount || requestPage * pageSize >= totalCount)
                            }
                            // With no capture ids, the logs are stored as they are and an empty
                            // list is emitted.
                            Observable.just(captureInfoList)
                        }
                    }
                    .doOnError { if (requestPage > 1) page = requestPage - 1 }
            ).execute {
                // execute stores the Loading, Success or Fail states of the stream in
                // captureRequest, which is the lock checked above.
                copy(captureRequest = it)
            }
        }
    }

    /**
     * The window runs from videoHour hours ago to now, and the bucket width is derived from the
     * same hour count.
     */
    private fun searchLogsByRange(page: Int, pageSize: Int, videoHour: Int, filter: String): Observable<JsonPageResult<LogData>> {
        val searchCondition = ImmutableSearchCondition.builder()
            .since(SystemLogFormatter.getDateBeforeString(videoHour))
            .until(SystemLogFormatter.getCurrentDateString())
            .timezone(SystemLogFormatter.getTimeZoneId(context))
            .bucket_width(SystemLogFormatter.getRangeIntervalLabel(videoHour))
            .filter(filter)
            .build()
        return systemLogRepository.getLogs(page, pageSize, searchCondition, locationPreference.getCheckedBuildingId())
    }

    companion object : DaggerMvRxViewModelFactory<CaptureViewModel, CaptureListViewState>(
        CaptureViewModel::class.java,
        { SystemLogComponentFactory.getComponent(it).viewModelFactories }
    )
}
