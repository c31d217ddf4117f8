/*
 * Shows a visitor's details. The presenter supplies the visitor, and showVisitor keeps it, masks
 * its password and passes it to the controller's list. updateButtons then shows the edit and mark
 * actions according to the visitor's status and the user's edit permission. onCreate wires the
 * list, the retry, task log, edit and mark actions, and routes the controller's callbacks to the
 * presenter. visitorPrivilegeValidator and systemLogService are lateinit, so they must be set
 * before updateButtons runs or the record view is tapped, or the access throws.
 */
package com.privovio.visitor.ui.detail

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.logs.LogApi
import com.privovio.basebusiness.helpers.NameUtils
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.scheduling.BaseActivity
import com.privovio.data.models.visitor.Visitor
import com.privovio.visitor.LayoutRes
import com.privovio.visitor.StringResources
import com.privovio.visitor.ViewIds
import com.privovio.visitor.di.EventBusUtils

class VisitorDetailActivity : BaseActivity<VisitorDetailPresenter, VisitorDetailController>(), VisitorDetailView {

    lateinit var visitorPrivilegeValidator: PermissionChecker
    lateinit var systemLogService: LogApi
    /**
     * Last visitor shown; the mark button does nothing while it is null.
     */
    private var visitor: Visitor? = null
    @JvmField
    public var visitorCode: String? = null
    @JvmField
    public var visitorName: String? = null

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun showVisitor(visitor: Visitor) {
        this.visitor = visitor
        // Rebuilt from first and last name on each showVisitor, so the log sheet receives the
        // latest name.
        visitorName = NameUtils.joinName(visitor.first_name, visitor.last_name)
        // A null status is treated as 0, which falls to the else branch and shows all three
        // controls.
        updateButtons(visitor.status ?: 0)
        //设置密码
        if (!visitor.password.isNullOrEmpty()) {
            val pinCodeValue = StringBuilder()
            for (i in 1..presenter.getPinCodeLength()) {
                pinCodeValue.append("\u25CF") //生成圆点
            }
            visitor.pinCodeValue = pinCodeValue.toString()
        }
        controller.setVisitor(visitor)
    }

    private fun updateButtons(status: Int) {
        // Without edit permission every state control is hidden, whatever the status.
        if (!visitorPrivilegeValidator.isVisitorEditAllowed(true)) {
            findViewById<View>(ViewIds.layoutState).visibility = View.GONE
            findViewById<View>(ViewIds.btEdit).visibility = View.GONE
            findViewById<View>(ViewIds.btMark).visibility = View.GONE
        } else {
            // Statuses 1 and 2 label the mark button visitor_mark_as, and 3 and 6 label it
            // visitor_mark_as_visited. Status 4 hides only the mark button, and 5 hides all three
            // controls.
            when (status) {
                1, 2 -> {
                    findViewById<View>(ViewIds.layoutState).visibility = View.VISIBLE
                    findViewById<View>(ViewIds.btEdit).visibility = View.VISIBLE
                    findViewById<View>(ViewIds.btMark).visibility = View.VISIBLE
                    (findViewById<View>(ViewIds.btMark) as Button).setText(StringResources.visitor_mark_as)
                }
                3, 6 -> {
                    findViewById<View>(ViewIds.layoutState).visibility = View.VISIBLE
                    findViewById<View>(ViewIds.btEdit).visibility = View.VISIBLE
                    findViewById<View>(ViewIds.btMark).visibility = View.VISIBLE
                    (findViewById<View>(ViewIds.btMark) as Button).setText(StringResources.visitor_mark_as_visited)
                }
                4 -> {
                    findViewById<View>(ViewIds.layoutState).visibility = View.VISIBLE
                    findViewById<View>(ViewIds.btEdit).visibility = View.VISIBLE
                    findViewById<View>(ViewIds.btMark).visibility = View.GONE
                }
                5 -> {
                    findViewById<View>(ViewIds.layoutState).visibility = View.GONE
                    findViewById<View>(ViewIds.btEdit).visibility = View.GONE
                    findViewById<View>(ViewIds.btMark).visibility = View.GONE
                }
                else -> {
                    // Other statuses show all three controls but leave the mark button's text as
                    // it was last set.
                    findViewById<View>(ViewIds.layoutState).visibility = View.VISIBLE
                    findViewById<View>(ViewIds.btEdit).visibility = View.VISIBLE
                    findViewById<View>(ViewIds.btMark).visibility = View.VISIBLE
                }
            }
        }
    }

    override fun injectDependencies() {
        EventBusUtils.inject(this)
    }

    override fun getLayoutId(): Int = LayoutRes.visitor_activity_detail

    override fun isLightStatusBar(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The state panel stays hidden until showVisitor calls updateButtons, which decides
        // whether to show it.
        findViewById<View>(ViewIds.layoutState).visibility = View.GONE

        setTitle(StringResources.visitor_detail_title)
        findViewById<RecyclerView>(ViewIds.rvList).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
        }
        controller.callback = presenter

        controller.setOnRetryClickListener(View.OnClickListener {
            presenter.refreshVisitor()
        })

        findViewById<TextView>(ViewIds.tvRecord).setOnClickListener {
            // The sheet is built from visitorCode and visitorName as they stand at tap time. If
            // the service returns null, nothing is shown.
            val visitorBottomSheetTaskLogsFragment = systemLogService.getVisitorBottomSheetLogsFragment(visitorCode, true,visitorName)
            if (visitorBottomSheetTaskLogsFragment != null) {
                visitorBottomSheetTaskLogsFragment.show(supportFragmentManager, "user bottom")
            }
        }

        findViewById<View>(ViewIds.btEdit).setOnClickListener {
            presenter.openEditFragment()
        }

        findViewById<View>(ViewIds.btMark).setOnClickListener {
            // Taps before a visitor has loaded are ignored.
            visitor?.let {
                presenter.showStatusActions(it)
            }
        }
    }
}
