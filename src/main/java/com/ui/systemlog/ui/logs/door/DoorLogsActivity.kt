/*
 * Shows door event logs in an embedded LogsFragment and lets the user narrow them through a filter
 * screen. The activity gets DoorLogsViewModel from MvRx, and MvRx builds it through the injected
 * assisted factory. Each state change calls postInvalidate. observeState copies the state into the
 * summary and count labels and pushes the query string into the fragment. Tapping the filter icon
 * opens the filter route with the current filter and request code 1000. onActivityResult then
 * hands the returned DoorLogFilter to the view model, which closes the loop.
 */
package com.ui.systemlog.ui.logs.door

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.ui.systemlog.R
import com.ui.systemlog.di.SystemLogComponentFactory
import com.ui.systemlog.ui.filter.door.DoorLogFilter
import com.ui.systemlog.ui.logs.LogsFragment
import com.privovio.library.mvrx.BaseMvrxActivity
import com.privovio.library.mvrx._activityArgsProvider
import javax.inject.Inject
import app.core.router.Router

class DoorLogsActivity : BaseMvrxActivity() {

    /**
     * The companion factory in DoorLogsViewModel reads this field when MvRx first creates the view
     * model, so injectDependencies must have run before viewModel is touched.
     */
    @Inject
    lateinit var viewModelFactory: DoorLogsViewModel.DoorLogsViewModelAssistedFactory

    /**
     * Lazily obtains the activity-scoped view model, keyed by its class name, and subscribes this
     * activity to its state changes.
     */
    private val viewModel: DoorLogsViewModel by lifecycleAwareLazy(this) {
        MvRxViewModelProvider.get(
            DoorLogsViewModel::class.java,
            DoorLogsViewState::class.java,
            ActivityViewModelContext(this, _activityArgsProvider()),
            DoorLogsViewModel::class.java.name
        ).apply {
            // 状态变化时刷新界面
            subscribe(this@DoorLogsActivity, subscriber = { this@DoorLogsActivity.postInvalidate() })
        }
    }

    /**
     * Set in onCreate to either the fragment the fragment manager restored or a new one.
     * observeState calls into it, so state must not be applied before onCreate assigns it.
     */
    private lateinit var logsFragment: LogsFragment

    override fun injectDependencies() {
        SystemLogComponentFactory.inject(this)
    }

    fun usesMvRx(): Boolean {
        return true
    }

    override fun observeState() {
        withState(viewModel) {
            // An empty filterName, as in the default state or after a reset, hides the summary
            // line.
            if (TextUtils.isEmpty(it.filterName)) {
                findViewById<TextView>(R.id.tvSummary).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tvSummary).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvSummary).text = it.filterName
            }

            // A count of zero hides the badge; two users and one door, for example, show 3.
            if (it.filterCount == 0) {
                findViewById<TextView>(R.id.tvCount).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tvCount).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvCount).text = it.filterCount.toString()
            }

            // 更新日志搜索过滤条件
            logsFragment.applyFilter(it.queryFilter)
        }
    }

    override fun getLayoutId() = R.layout.activity_door_logs

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 1000 that come back RESULT_OK with data are handled, so a
        // cancelled filter screen leaves the current filter unchanged.
        if (requestCode == 1000
            && resultCode == Activity.RESULT_OK
            && data != null
        ) {
            // A missing extra gives null and is ignored.
            val filter = data.getParcelableExtra<DoorLogFilter>("EXTRA_FILTER")
            filter?.let {
                // 设置选择的过滤器
                viewModel.applyFilter(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.systemlog_door_logs)

        // 解锁门的事件类型为“access.door.unlock”
        val restored = supportFragmentManager.findFragmentById(R.id.flContent) as? LogsFragment
        // Reusing the restored fragment avoids adding a second copy after recreation. A new
        // fragment starts with the base query that matches unlock and open events.
        logsFragment = restored ?: LogsFragment.newInstanceWithFilter(
            4,
            "(event.type.unique_key eq \"access.door.unlock\" or event.type.unique_key eq \"resource.da.open\") ",
            true
        )
        // The fragment is added only when nothing was restored.
        if (restored == null) {
            supportFragmentManager.beginTransaction().add(R.id.flContent, logsFragment).commit()
        }

        // 选择过滤器
        val ivFilter = findViewById<ImageView>(R.id.ivFilter)
        ivFilter.setOnClickListener {
            withState(viewModel) {
                // Passes the current filter, which is null before any selection, to the filter
                // screen. Request code 1000 matches the check in onActivityResult.
                val request = Router.build("systemlog/filter/door")
                request.with("EXTRA_FILTER", it.filter)
                request.withRequestCode(1000)
                request.navigate(this@DoorLogsActivity)
            }
        }
    }
}
