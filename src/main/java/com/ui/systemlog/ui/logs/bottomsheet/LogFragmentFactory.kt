/*
 * Shows logs in a bottom-sheet dialog, set up from parcelable arguments and driven by an MvRx view
 * model. The view model is created lazily and subscribed so that each state change calls
 * postInvalidate; invalidate then pushes the loading flag, logs and range into the controller.
 * Controller callbacks send range changes back to the view model and open a detail screen for a
 * tapped log, and the list's load-more listener calls refresh while ResultFilter reports more.
 * Full-screen mode changes the theme, the status bar icons and the sheet's peek height.
 */
package com.ui.systemlog.ui.logs.bottomsheet

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx.Success
import com.airbnb.mvrx._fragmentArgsProvider
import com.airbnb.mvrx.args
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ui.systemlog.LayoutIds
import com.ui.systemlog.ui.logs.LogsController
import com.privovio.basebusiness.BaseBusinessIds
import com.privovio.basebusiness.BaseStyleIds
import com.privovio.basebusiness.helpers.ScreenUtils
import com.privovio.data.models.log.FilterItem
import com.privovio.data.models.log.LogSource
import com.privovio.library.mvrx.BaseMvRxFragment
import com.privovio.library.ui.base.LoadMoreScrollListener
import kotlinx.android.parcel.Parcelize
import kotlinx.android.synthetic.main.fragment_bottom_sheet_logs.*

class LogFragmentFactory : BaseMvRxFragment() {

    // Read from the "mvrx:arg" bundle entry that newInstance sets.
    private val args: LogsArguments by args()

    // Must be assigned before the view model is first used, or access throws
    // UninitializedPropertyAccessException.
    lateinit var viewModelFactory: LogsViewModel.ViewModelFactory

    // Built on first access and keyed by the LogsViewModel class name within the activity's view
    // model context.
    private val viewModel: LogsViewModel by lifecycleAwareLazy(this) {
        val viewModelContext = FragmentViewModelContext(requireActivity(), _fragmentArgsProvider(), this@LogFragmentFactory)
        MvRxViewModelProvider.get(LogsViewModel::class.java, BottomSheetLogsViewState::class.java, viewModelContext, LogsViewModel::class.java.name).also {
            it.subscribe(this@LogFragmentFactory, subscriber = { postInvalidate() })
        }
    }

    // Used by invalidate and onViewCreated, so it must be assigned before either runs.
    lateinit var controller: LogsController

    override fun invalidate() {
        withState(viewModel) { viewState ->
            val loading = viewState.showLoading && viewState.logsRequest !is Success && viewState.logsRequest !is Fail
            // Loading stays hidden while logsRequest is Success or Fail, even if isShowLoading is still
            // true.
            controller.setLoading(loading)
            controller.showLogs(viewState.logs, viewState.logEntries, null, viewState.logRange)
        }
    }

    override fun getThemeResId(): Int {
        // Only full-screen sheets swap in the full-screen theme; all others keep the base theme.
        return if (args.isFullScreen) {
            BaseStyleIds.BottomSheetDialogFullScreenTheme
        } else {
            super.getThemeResId()
        }
    }

    override fun getLayoutId() = LayoutIds.fragment_bottom_sheet_logs


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        controller.setTimeZone(args.timeZone)
        controller.setLogType(args.type)
        controller.setDisableCalendarTimeFilter(true)

        controller.setCallback(object : LogsController.LogsCallback {
            override fun onTimeRangeSelected(range: Int) {
                viewModel.changeLogRange(range)
            }

            override fun onFilterSelected(item: FilterItem) {
            }

            override fun onLogSelected(source: LogSource) {
                // The detail screen receives the tapped source plus the same log type and time
                // zone this sheet was opened with.
                val request = app.core.router.Router.build("/systemlog/detail")
                request.withParcelable("EXTRA_DATA", source)
                request.withInt("EXTRA_LOG_TYPE", args.type)
                request.withString("EXTRA_TIME_ZONE", args.timeZone)
                request.navigate(this@LogFragmentFactory)
            }
        })

        rvList.layoutManager = LinearLayoutManager(context)
        rvList.setController(controller)
        rvList.addOnScrollListener(object : LoadMoreScrollListener() {
            // Checks the current state on each call, so paging stops once hasNoMore becomes true.
            override fun hasMore() = withState(viewModel, ResultFilter::accepts)

            override fun loadMore() {
                viewModel.refresh()
            }
        })

        ivClose.setOnClickListener {
            dismiss()
        }

        controller.showContent(true)

        // The light status bar flag only exists from API 23, so older devices keep the default
        // icons.
        if (args.isFullScreen && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // light status bar icons
            dialog?.window?.decorView?.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }

        val title = args.title
        if (!title.isNullOrBlank()) {
            // For example, a title of "Lobby" shows "Lobby's Activities", while a null or blank
            // title leaves the layout's text as it is.
            tvTitle.text = "$title's Activities"
        }
    }

    override fun setupBottomSheet() {
        super.setupBottomSheet()
        if (args.isFullScreen) {
            // The !! below throws if the dialog has no view with this id.
            val sheetContainer = (dialog as BottomSheetDialog).findViewById<FrameLayout>(BaseBusinessIds.design_bottom_sheet)
            val bsb = BottomSheetBehavior.from(sheetContainer!!)
            // Peek height equals the screen height and hiding is off, so the sheet opens fully and
            // can't be dragged shut.
            bsb.setHideable(false)
            bsb.setPeekHeight(ScreenUtils.getScreenHeight(activity))
        }
    }

    override fun inject() {
        com.ui.systemlog.di.SystemLogComponentFactory.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Time zone and user id default to null, and every value is wrapped in LogsArguments under
         * the key that args() reads.
         */
        fun newInstance(type: Int, filter: String, timeZone: String? = null, isFullScreen: Boolean, title: String?, userId: String? = null) = LogFragmentFactory().apply {
            setArguments(bundleOf("mvrx:arg" to LogsArguments(type, filter, timeZone, isFullScreen, title, userId)))
        }
    }

    @Parcelize
    data class LogsArguments(val type: Int, val filter: String, val timeZone: String?, val isFullScreen: Boolean, val title: String?, val userId: String?) : Parcelable
}
