/*
 * Loads pages of log hits for visitors at the selected site and accumulates them in logHits, which
 * is what every showLogs call receives. onCreate looks up the LogApi service and loads the first
 * page with the loading view. refresh, loadNextPage and reload then set pageNumber as needed and
 * call loadLogs. Each result is checked against the reported total to tell the view whether more
 * pages remain, and a failure rolls pageNumber back to the last page that arrived.
 */
package com.privovio.visitor.ui.list

import android.content.Context
import app.mvp.BasePresenter
import app.core.base.rx.RxLifecycleUtils
import app.core.router.Router
import app.logs.LogApi
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.basebusiness.rxjava.ResultTransformer
import com.privovio.data.models.JsonPageResult
import com.privovio.data.models.log.LogData
import com.privovio.data.models.log.LogHit
import com.privovio.data.models.log.LogSource
import javax.inject.Inject

class VisitorListLogsPresenter(view: VisitorListLogsView) : BasePresenter<VisitorListLogsView>(view),
    VisitorListLogsController.LogClickCallback {

    /**
     * pageNumber is the page being requested, and loadedPage is the last page that arrived; the
     * error handler uses loadedPage to undo pageNumber.
     */
    private var pageNumber = 1
    private var loadedPage = 1
    private lateinit var systemLogService: LogApi

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var fragment: VisitorListLogsFragment

    @Inject
    lateinit var appToast: ErrorToaster

    @Inject
    lateinit var locationPreference: LocationPreferences

    private val logHits = ArrayList<LogHit>()

    override fun onCreate() {
        super.onCreate()
        // The service must be set here, before the first loadLogs call, because loadLogs calls it
        // directly.
        systemLogService = Router.getService(LogApi::class.java, "/singleton", context)
        loadLogs(true)
    }

    /**
     * The page number is increased before loading and stepped back if the request fails, so the
     * same page is asked for next time.
     */
    fun loadNextPage() {
        pageNumber++
        loadLogs(false)
    }

    /**
     * Asks for page 1 without the loading view; the success handler clears the old hits once page
     * 1 arrives.
     */
    fun refresh() {
        pageNumber = 1
        loadLogs(false)
    }

    /**
     * Shows the loading view and asks for the current page again, without resetting it.
     */
    fun reload() {
        loadLogs(true)
    }

    /**
     * Opens the log detail screen with the tapped LogSource under EXTRA_DATA, navigating from the
     * fragment.
     */
    override fun onRecordClick(log: LogSource) {
        val request = Router.build("/systemlog/detail")
        request.with("EXTRA_DATA", log)
        request.navigate(fragment)
    }


    private fun loadLogs(showLoading: Boolean) {
        if (showLoading) view.showLoading()
        // Door unlock events by visitors at the currently selected site, 30 per page
        systemLogService.searchLogsByRange(
            pageNumber,
            30,
            3,
            "(event.type.unique_key eq \"access.door.unlock\" or event.type.unique_key eq \"resource.da.open\") and (actor.type eq \"visitor\" or actor.type eq \"user.visitor\") and event.type.site eq \"" + locationPreference.checkedBuildingId + "\""
        )
            .compose<JsonPageResult<LogData>>(ResultTransformer())
            .compose<JsonPageResult<LogData>>(
                RxLifecycleUtils.bindToLifecycle(
                    view
                )
            ).subscribe(object : io.reactivex.functions.Consumer<JsonPageResult<LogData>> {
                @Throws(Exception::class)
                override fun accept(logHitJsonPageResult: JsonPageResult<LogData>) {
                    // Page 1 replaces the list and later pages append to it. For example, with a
                    // total of 75 and 30 per page, 60 hits after page 2 is below 75, so more
                    // remain; after page 3, 75 is not below 75, so noMoreData is true.
                    if (pageNumber == 1) {
                        logHits.clear()
                    }
                    // A null data adds nothing; if no hits were loaded before, the empty state is
                    // shown.
                    logHitJsonPageResult.data?.let { logHits.addAll(it.hits) }
                    loadedPage = pageNumber
                    if (logHits!!.isEmpty()) {
                        view.showEmpty()
                    } else {
                        var noMoreData = true
                        if (logHits!!.size < logHitJsonPageResult.total) {
                            noMoreData = false
                        }
                        view.showLogs(logHits, noMoreData)
                    }
                }
            }, object : io.reactivex.functions.Consumer<Throwable> {
                @Throws(Exception::class)
                override fun accept(throwable: Throwable?) {
                    // For example, if page 2 has loaded and loadNextPage asks for page 3 and
                    // fails, pageNumber goes back to 2, so the next load-more asks for page 3
                    // again.
                    pageNumber = loadedPage
                    // With nothing loaded yet, the error state with retry is shown. Otherwise the
                    // current list stays on screen with noMoreData false, so load-more can be
                    // tried again.
                    if (logHits.isEmpty()) {
                        view.showError(throwable?.message)
                    } else {
                        appToast.handleError(throwable)
                        view.showLogs(logHits, false)
                    }
                }
            })
    }
}
