/*
 * Filter list screen that wires the filter controller's check, delete and reset callbacks to the
 * injected filter manager. It posts a FilterEvent on the default EventBus whenever the checked set
 * may have changed. Data arrives through showFilterInfo, which hands the fixed and non-fixed lists
 * and the all value to the controller and rebuilds its models.
 */
package com.ui.systemlog.ui.filter

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mvp.MvpActivity
import com.ui.systemlog.LayoutIds
import com.ui.systemlog.ViewIds
import com.ui.systemlog.di.SystemLogComponentFactory
import com.ui.systemlog.ui.addfilter.AddFilterActivity
import com.privovio.data.models.log.FilterInfo
import com.privovio.data.models.log.FilterItem
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class FilterActivity : MvpActivity<FilterPresenter>(), FilterView {

    val infoController: FilterInfoController = FilterInfoController()
    @Inject
    lateinit var manager: SystemLogFilterManager

    override fun getLayoutId(): Int {
        return LayoutIds.layout_filter
    }

    /**
     * Injection here fills manager, which setupContent reads when it hands the manager to the
     * controller and which every callback uses.
     */
    override fun initLayout() {
        SystemLogComponentFactory.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupContent()
        setSwipeBackEnable(false)
    }

    override fun isLightStatusBar(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    private fun setupContent() {
        infoController.context = this
        infoController.registerListener {
            // checked is the item's state before the tap, so the saved copy carries the opposite
            // state and a new timestamp.
            onCheckChanged { checked, original ->
                // Store a copy of the item with its checked state toggled
                val newItem = FilterItem(original.key, original.operation, original.value, original.isFixed, !checked, System.currentTimeMillis())
                manager.saveItem(newItem)
                // The checked set is updated to match the new state before listeners are notified.
                if (newItem.isChecked) {
                    manager.addCheckedItem(newItem)
                } else {
                    manager.removeCheckedItem(newItem)
                }
                postFilterEvent()
            }
            onDelete {
                // While the controller has no non-fixed list, nothing happens, and the stored item
                // is not deleted either.
                infoController.listNotFixed?.let { list ->
                    manager.deleteItem(it)
                    // The event is posted only when the deleted item was in the checked set.
                    if (manager.removeCheckedItem(it)) {
                        postFilterEvent()
                    }
                    // A fresh list replaces the controller's list instead of editing it in place,
                    // and then the models are rebuilt.
                    val copy = ArrayList<FilterItem>().apply { addAll(list) }
                    copy.remove(it)
                    infoController.listNotFixed = copy
                    infoController.requestModelBuild()
                }
            }
            onReset {
                manager.uncheckAll()
                postFilterEvent()
            }
        }
        infoController.manager = manager

        val rvList = findViewById<RecyclerView>(ViewIds.rvList)
        // Adding a filter opens the add screen and then closes this one.
        findViewById<TextView>(ViewIds.tvAddFilter).setOnClickListener {
            var intent = Intent(this, AddFilterActivity::class.java)
            startActivity(intent)
            finish()
        }

        rvList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvList.adapter = infoController.adapter

        // Tapping the background layout closes the screen.
        findViewById<ConstraintLayout>(ViewIds.clbg).setOnClickListener {
            finish()
        }
    }

    private fun postFilterEvent() {
        EventBus.getDefault().post(FilterEvent(""))
    }

    override fun showError() {
    }

    override fun showFilterInfo(item: FilterInfo) {
        item?.let { filterInfo ->
            infoController.listNotFixed = filterInfo.listNotFixed
            infoController.listFixed = filterInfo.listFixed
            infoController.all = filterInfo.all
            infoController.requestModelBuild()
        }
    }
}
