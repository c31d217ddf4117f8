/*
 * Loads paged log search results and folds them into BottomSheetLogsViewState. fetchPage is the
 * single path: it skips while a request is Loading, moves the private page counter, builds the
 * request through createLogsObservable and buildSearchCondition, fills user avatars from the staff
 * DAO off the main thread, and reduces each Async result into state. refresh appends the next
 * page, changeLogRange restarts from page 1, and creation loads the first page for range 0.
 */
package com.ui.systemlog.ui.logs.bottomsheet

import android.content.Context
import app.data.dao.StaffInfoDao
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ui.systemlog.api.SystemLogRepository
import com.ui.systemlog.ui.logs.SystemLogFormatter
import com.privovio.basebusiness.base.BaseViewModel
import com.privovio.basebusiness.result.transformResult
import com.privovio.data.models.JsonPageResult
import com.privovio.data.models.log.ImmutableSearchCondition
import com.privovio.data.models.log.LogData
import com.privovio.data.models.log.SearchCondition
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.TimeZone

class LogsViewModel @AssistedInject constructor(
    @Assisted initialState: BottomSheetLogsViewState,
    private val logRepository: SystemLogRepository,
    private val staffInfoDao: StaffInfoDao,
    private val context: Context
) : BaseViewModel<BottomSheetLogsViewState>(initialState) {

    /**
     * Page number of the latest request, kept outside state and read by createLogsObservable, so
     * it must be updated before the observable is built.
     */
    private var page: Int = 0

    init {
        initialize()
        fetchPage(true, 0)
        page = 1
    }

    private fun createLogsObservable(
        currentLogRange: Int,
        state: BottomSheetLogsViewState
    ): Observable<JsonPageResult<LogData>> {
        // Log type 3 lists the logs of a single user
        return if (state.logType == 3) {
            // Per-user queries request 20 hits a page, while all other types request 60.
            logRepository.getLogsByUser(
                pageNum = page,
                pageSize = 20,
                userId = state.userId ?: "",
                condition = buildSearchCondition(
                    currentLogRange,
                    state.filter,
                    state.logType,
                    state.timeZone
                )
            )
        } else {
            logRepository.getLogs(
                pageNum = page,
                pageSize = 60,
                condition = buildSearchCondition(
                    currentLogRange,
                    state.filter,
                    state.logType,
                    state.timeZone
                ),
                site_id = ""
            )
        }
    }

    private fun buildSearchCondition(
        currentLogRange: Int,
        filter: String,
        logType: Int,
        timeZone: String?
    ): SearchCondition {
        // Other log types use the formatter's zone for this context, and type 3 prefers the zone
        // passed in the arguments, falling back to the device default.
        var timezDiff = SystemLogFormatter.getTimeZoneId(context)
        if (logType == 3) {
            timezDiff = timeZone ?: TimeZone.getDefault().id
        }
        return ImmutableSearchCondition.builder()
            .since(SystemLogFormatter.getDateBeforeString(currentLogRange))
            .until(SystemLogFormatter.getCurrentDateString())
            .timezone(timezDiff)
            .bucket_width(SystemLogFormatter.getRangeIntervalLabel(currentLogRange))
            .filter(filter)
            .build()
    }

    private fun fetchPage(reset: Boolean, range: Int) {
        // The snapshot is read before setState below, so its logRange is still the old value; that
        // is why range is passed on to createLogsObservable separately.
        withState { state ->
            if (state.logsRequest is Loading) return@withState

            setState { copy(showLoading = reset, logRange = range) }

            if (reset) {
                // Example: after creation page is 1; a refresh requests page 2, and if it fails
                // doOnError drops it back to 1, so the same page is retried.
                page = 1
            } else {
                page++
            }

            createLogsObservable(range, state)
                .subscribeOn(Schedulers.io())
                .transformResult<JsonPageResult<LogData>>()
                .doOnNext(Consumer { response ->
                    val logHits = response.data
                    // Runs on the io thread before the reducer sees the response, writing avatars
                    // directly into each hit's source.
                    logHits?.hits?.forEach { hit ->
                        val actor = hit.source.actor
                        // Only actors whose type is "user" are looked up; any other actor keeps
                        // its avatar as delivered.
                        if (actor != null && LOG_TYPE_USER == actor.type) {
                            val staff = staffInfoDao.findById(actor.id ?: "")
                            hit.source.avatar = staff?.avatar
                        }
                    }
                })
                .doOnError(Consumer { if (!reset) page-- })
                .execute {
                    // A reset discards earlier hits, and otherwise new hits are appended.
                    val oldLogs = if (reset) {
                        emptyList()
                    } else {
                        logs
                    }

                    // The reducer also runs for Loading and Fail, where it() is null: no hits are
                    // added, logEntries becomes empty and total reads as 0.
                    val newLogs = it()?.data?.hits
                    val buckets = it()?.data?.buckets

                    // Example: 60 earlier hits plus 60 new against a total of 150 gives 120 < 150,
                    // so more remain; a further 30 reaches 150 and sets hasNoMore.
                    copy(
                        logs = oldLogs + (newLogs ?: emptyList()),
                        logEntries = buckets ?: emptyList(),
                        logsRequest = it,
                        hasNoMore = (oldLogs.size + (newLogs?.size ?: 0)) >=
                                (it()?.total ?: 0)
                    )
                }

        }
    }

    fun refresh() {
        // Requests the next page with the current range and appends it to the list.
        withState { state -> fetchPage(reset = false, state.logRange) }
    }

    fun changeLogRange(range: Int) {
        // Restarts at page 1 with the new range and replaces the list, showing the loading flag.
        fetchPage(reset = true, range)
    }

    /**
     * Lets Dagger supply repository, DAO and context while the state is passed in at runtime.
     */
    @AssistedFactory
    interface ViewModelFactory {
        fun create(state: BottomSheetLogsViewState): LogsViewModel
    }

    companion object Factory : MvRxViewModelFactory<LogsViewModel, BottomSheetLogsViewState> {
        private const val LOG_TYPE_USER = "user"

        override fun create(
            viewModelContext: ViewModelContext,
            state: BottomSheetLogsViewState
        ): LogsViewModel {
            // Only works when the hosting fragment is a LogFragmentFactory; any other host makes
            // this cast throw.
            val factory = (viewModelContext as FragmentViewModelContext).fragment as LogFragmentFactory
            return factory.viewModelFactory.create(state)
        }
    }
}
