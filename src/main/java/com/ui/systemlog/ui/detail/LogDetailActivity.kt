/*
 * Shows every field of one log record in a list that an injected controller builds, and turns a
 * tapped field into a saved filter. The controller and filter manager are injected in initLayout
 * and must be set before onCreate reads them. onCreate copies the time zone setting and the log
 * into the controller, registers itself as the callback, and starts the first build. A tap then
 * comes back through onFilterSelected, which saves and checks an "eq" filter, posts the new
 * summary on EventBus and closes the screen.
 */
package com.ui.systemlog.ui.detail

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mvp.MvpActivity
import com.ui.systemlog.LayoutIds
import com.ui.systemlog.ViewIds
import com.ui.systemlog.di.SystemLogComponentFactory
import com.ui.systemlog.ui.filter.FilterEvent
import com.ui.systemlog.ui.filter.SystemLogFilterManager
import com.privovio.data.models.log.FilterItem
import com.privovio.data.models.log.LogSource
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class LogDetailActivity : MvpActivity<LogDetailPresenter>(), LogDetailView,
    LogDetailController.Callback {

    /**
     * Exposed as a plain Java field; onFilterSelected turns a tap into a filter only while this is
     * 1.
     */
    @JvmField
    var logType = 1

    @JvmField
    var systemTimeZone = false

    @Inject
    lateinit var controller: LogDetailController

    @Inject
    lateinit var filterManager: SystemLogFilterManager

    @JvmField
    var log: LogSource? = null

    /**
     * The adapter comes from the controller, so the controller must already be injected when this
     * runs.
     */
    private fun setupRecyclerView() {
        findViewById<RecyclerView>(ViewIds.rvList).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = controller.adapter
        }
    }

    override fun initLayout() {
        SystemLogComponentFactory.inject(this)
    }

    override fun getLayoutId() = LayoutIds.activity_log_detail

    override fun isLightStatusBar() = true

    /**
     * The controller's settings, log and callback are all set before requestModelBuild, because
     * buildModels reads them. If log is null the controller's lateinit log stays unset, and the
     * build would throw on first access.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupRecyclerView()
        controller.isSystemTimeZone = systemTimeZone
        log?.let {
            controller.log = it
        }
        controller.callback = this
        controller.requestModelBuild()
    }

    /**
     * Example: tapping "city" under client, then geo_context, gives key "client.geo_context.city",
     * operator "eq" and the raw value. isDate is true only for a "published" row. The filter is
     * saved and checked before the summary is built, so the posted summary already includes it.
     */
    override fun onFilterSelected(key: String, value: String, isDate: Boolean) {
        if (logType == 1) {
            val filterItem =
                FilterItem(key, "eq", value, false, true, System.currentTimeMillis())
            filterItem.isDate = isDate
            filterManager.saveItem(filterItem)
            filterManager.addCheckedItem(filterItem)
            val summary = filterManager.buildSummary()
            EventBus.getDefault().post(FilterEvent(summary))
            finish()
        }
    }
}
