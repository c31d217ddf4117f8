/*
 * Shows and edits one holiday group through an MvRx view model, and draws it with the injected
 * controller in rvList. The controller's callbacks become view-model calls or open other screens
 * with request codes 1000 (name input) and 1001 (holiday editor), and their results come back
 * through onActivityResult. On each state change, invalidate passes the id and detail to the
 * controller and switches between loading, error and content. It also shows a blocking dialog
 * while a save or holiday load runs. A group with no id is new and saves through tvDone, one with
 * an id saves through the toolbar menu, and a successful save sets RESULT_OK and finishes.
 */
package com.privovio.policy.ui.holidaygroup.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.fragment.app.DialogFragment
import app.args.InputContentArgs
import app.core.router.Router
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.privovio.library.mvrx.viewModel
import com.jakewharton.rxbinding2.view.RxMenuItem
import com.privovio.data.models.permission.Holiday
import com.privovio.policy.base.PolicyMvRxActivity
import com.privovio.policy.R
import com.privovio.policy.di.AccessPolicyComponentProvider
import com.privovio.policy.ui.holidaygroup.detail.template.TemplateCallback
import com.privovio.policy.ui.holidaygroup.detail.template.TemplateDialogFragment
import kotlinx.android.synthetic.main.activity_holiday_group_detail.*
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class HolidayGroupDetailActivity : PolicyMvRxActivity() {

    @Inject
    lateinit var controller: HolidayGroupDetailController

    @Inject
    lateinit var viewModelFactory: HolidayGroupDetailViewModel.ViewModelFactory

    private val viewModel: HolidayGroupDetailViewModel by viewModel()

    override fun injectDependencies() {
        AccessPolicyComponentProvider.inject(this)
    }

    override fun invalidate() {
        withState(viewModel) {
            // A null or empty id marks a new group, so the title is cleared and tvDone, the save
            // button for new groups, is shown.
            if (it.id.isNullOrEmpty()) {
                title = ""
                tvDone.visibility = View.VISIBLE
            } else {
                tvDone.visibility = View.GONE
            }
            controller.id = it.id
            when {
                // At most one branch runs per render; an Uninitialized detailRequest matches none
                // and leaves the controller as it was.
                it.detailRequest is Loading -> {
                    controller.showLoading()
                }
                it.detailRequest is Fail -> {
                    controller.showError()
                }
                it.detailRequest is Success -> {
                    controller.detail = it.detail
                    controller.showContent(true)
                    // New groups keep the blank title set above even after the detail loads.
                    if (!it.id.isNullOrEmpty()) {
                        title = it.detail?.name
                    }
                    // The ?. skips this for new groups, because onCreateOptionsMenu inflated no
                    // menu for them.
                    toolbar.menu.findItem(R.id.action_save)?.isVisible =
                        controller.canEdit()
                }
            }
            // A null detail, a null name or a name such as "  " that trims to "" all give true
            // from isNullOrEmpty, which leaves tvDone disabled.
            tvDone.isEnabled = !it.detail?.name?.trim().isNullOrEmpty()
            tvDone.alpha = if (tvDone.isEnabled) 1f else 0.5f

            // One blocking dialog covers both the save and the template load; any other state of
            // the two requests dismisses it.
            if (it.saveRequest is Loading || it.holidayRequest is Loading) {
                this.showLoading()
            } else {
                this.dismissLoadingDialog()
            }
        }
    }

    fun isFeatureEnabled(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result from the name input screen opened with 1000; the returned text is trimmed before
        // it becomes the name.
        if (requestCode == 1000
            && resultCode == RESULT_OK
        ) {
            if (data != null) {
                data.getStringExtra("EXTRA_CONTENT")?.let {
                    viewModel.setName(it.trim())
                }
            }
        } else if (requestCode == 1001) {
            if (resultCode == RESULT_OK && data != null) {
                val holiday = data.getParcelableExtra<Holiday>("EXTRA_HOLIDAY")
                if (holiday != null) {
                    viewModel.addOrReplaceHoliday(holiday)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_holiday_group_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no navigation icon, tvCancel is the way to leave without saving.
        toolbar.navigationIcon = null
        tvCancel.setOnClickListener {
            finish()
        }
        rvList.setController(controller)
        controller.setOnRetryClickListener {
            viewModel.reload()
        }
        controller.callback = object : HolidayGroupDetailController.Callback {
            override fun onNameSubmitted(name: String?) {
                // Opens the text-input screen with the current name filled in and the name string
                // used for both labels; its reply arrives in onActivityResult under 1000.
                Router.build("/input/content").apply {
                    withParcelable(
                        "mvrx:arg",
                        InputContentArgs(
                            R.string.policy_detail_name,
                            R.string.policy_detail_name,
                            name
                        )
                    )
                    withRequestCode(1000)
                    navigate(this@HolidayGroupDetailActivity)
                }
            }

            override fun onHeaderChanged(name: String?) {
                // Names typed inline go to the view model untrimmed, unlike those returned by the
                // input screen.
                viewModel.setName(name)
            }

            override fun onCalendarSubmitted(holidayIds: String?) {
                // A bottom-sheet dialog built from holidayIds: choosing none loads with a null id
                // and a template loads by its id, while holidayRequest keeps the loading dialog
                // up.
                TemplateDialogFragment.newInstance(holidayIds).apply {
                    callback = object : TemplateCallback {
                        override fun onNoneSelected() {
                            viewModel.loadHolidays(null)
                        }

                        override fun onTemplateSelected(id: String) {
                            viewModel.loadHolidays(id)
                        }
                    }
                    setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TranBottomSheet)
                    show(this@HolidayGroupDetailActivity.supportFragmentManager, "template")
                }
            }

            override fun onAddHolidayClicked() {
                // Opens the holiday editor empty, with no EXTRA_HOLIDAY.
                Router.build("/access_group/holiday/add").apply {
                    withRequestCode(1001)
                    navigate(this@HolidayGroupDetailActivity)
                }
            }

            override fun onHolidayEdit(holiday: Holiday) {
                viewModel.removeHoliday(holiday)
            }

            override fun onHolidayDelete(holiday: Holiday) {
                Router.build("/access_group/holiday/add").apply {
                    withParcelable("EXTRA_HOLIDAY", holiday)
                    withRequestCode(1001)
                    navigate(this@HolidayGroupDetailActivity)
                }
            }
        }
        // Starts disabled at half opacity; invalidate enables it once a non-blank name exists.
        tvDone.isEnabled = false
        tvDone.alpha = 0.5f
        tvDone.setOnClickListener {
            viewModel.save()
        }
        // Runs only when saveRequest succeeds; uniqueOnly stops a repeated delivery of the same
        // success from finishing again.
        viewModel.asyncSubscribe(
            HolidayGroupDetailViewState::saveRequest,
            uniqueOnly()
        ) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return withState(viewModel) {
            // Existing groups save through the toolbar menu; new ones through tvDone
            if (!it.id.isNullOrEmpty()) {
                menuInflater.inflate(R.menu.policy_menu_save, menu)
                // throttleFirst drops taps that come within 2000 ms of an accepted one, so a burst
                // of taps starts a single save.
                RxMenuItem.clicks(menu.findItem(R.id.action_save))
                    .throttleFirst(2000L, TimeUnit.MILLISECONDS)
                    .subscribe {
                        viewModel.save()
                    }
                // The save item shows only once the detail has loaded and the controller allows
                // editing; invalidate updates it when the state changes.
                menu.findItem(R.id.action_save).isVisible = it.detailRequest is Success && controller.canEdit()
            }
            // For new groups nothing was inflated, so only what super returns decides the menu.
            super.onCreateOptionsMenu(menu)
        }
    }

    override fun onDestroy() {
        controller.clear()
        super.onDestroy()
    }
}
