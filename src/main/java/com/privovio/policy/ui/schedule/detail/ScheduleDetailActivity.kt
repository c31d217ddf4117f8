/*
 * Shows and edits one access schedule: a name, seven day timelines, a holiday timeline and a
 * holiday group, all driven by the MvRx state of ScheduleDetailPresenter. onCreate wires the
 * listeners, works out the timeline scale and binds every timeline to its edit panel, and it must
 * set the base density before setupDayEditors reads it. Each state change runs invalidate, which
 * sets the shared editable flag and refills the views. User actions (rename, pick holiday group,
 * add, edit or delete a slot, save) go back to the view model as calls. A successful save closes
 * the screen with RESULT_OK.
 */
package com.privovio.policy.ui.schedule.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.basebusiness.result.onChange
import com.privovio.basebusiness.result.setTextAndCursor
import com.privovio.data.models.permission.DaySchedule
import com.privovio.data.models.permission.HolidayGroup
import com.privovio.policy.base.PolicyMvRxActivity
import com.privovio.policy.PolicyColors
import com.privovio.policy.PolicyLayoutIds
import com.privovio.policy.PolicyMenuResourceIds
import com.privovio.policy.PolicyViewIds
import com.privovio.policy.StringResources
import com.privovio.policy.di.AccessPolicyComponentProvider
import com.privovio.policy.ui.schedule.ScheduleHolidayView
import com.privovio.policy.ui.schedule.widget.ScheduleEditLayout
import com.privovio.policy.ui.schedule.widget.ScheduleEditPanel
import com.privovio.policy.widget.PinchZoomDetector
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.ceil
import kotlinx.android.synthetic.main.activity_schedule_detail.*

class ScheduleDetailActivity : PolicyMvRxActivity() {
    @Inject
    lateinit var viewModelFactory: ScheduleDetailPresenter.ScheduleDetailViewModelFactory
    @Inject
    lateinit var dialogHelper: SessionManager
    @Inject
    lateinit var mValidator: PermissionChecker

    internal val viewModel: ScheduleDetailPresenter by lifecycleAwareLazy(
        this,
        ScheduleDetailViewModelFactory(this, ScheduleDetailPresenter::class, ScheduleDetailPresenter::class)
    )

    // Stays false until the detail request succeeds and the validator allows editing, so slot
    // clicks, the holiday picker and the add icons do nothing before then.
    internal var editable = false
    // Filled by bindDayEditor, one panel per timeline, and read by dispatchTouchEvent and by slot
    // clicks to hide the other panels.
    internal val editPanels = ArrayList<ScheduleEditPanel>()

    // Scale bounds in percent, passed to PinchZoomDetector; they are derived in onCreate from the
    // pixel densities below.
    private var maxScalePercent: Int = 0
    private var minScalePercent: Int = 0
    private var maxPixelsPerMinute: Float = 0f
    private var minPixelsPerMinute: Float = 0f
    // Base density that fits a whole day of 1440 minutes into 268 dp; pinch zoom multiplies it by
    // the detector's percent.
    private var pixelsPerMinute = 0f

    private lateinit var scaleDetector: PinchZoomDetector

    // --- Life Cycle ---------------------------------------------------------------------------------------------------------------------------------------------------------------

    override fun getLayoutId() = PolicyLayoutIds.activity_schedule_detail

    override fun injectDependencies() = AccessPolicyComponentProvider.inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<Toolbar>(PolicyViewIds.toolbar).navigationIcon = null
        findViewById<TextView>(PolicyViewIds.tvCancel).setOnClickListener { finish() }

        // Retry only reruns the view model's load; invalidate then switches the status view from
        // the new request state.
        statusView.setOnRetryClickListener { viewModel.retry() }
        // Opens the holiday group picker with the current group id preselected, under request code
        // 1001, which onActivityResult checks when the result returns.
        clHoliday.setOnClickListener {
            withState(viewModel) { state ->
                if (!editable) return@withState
                val request = app.core.router.Router.build("/access_group/holiday_group/select")
                request.withString("EXTRA_ID", state.detail?.holidayGroup?.id)
                request.withRequestCode(1001)
                request.navigate(this@ScheduleDetailActivity)
            }
        }

        // uniqueOnly makes a given save success act once, so going back over the same state does
        // not finish the screen twice.
        viewModel.asyncSubscribe(ScheduleDetailState::saveRequest, uniqueOnly()) {
            setResult(Activity.RESULT_OK)
            finish()
        }

        // The trimmed name goes to the view model, and the menu is rebuilt so onPrepareOptionsMenu
        // can enable or dim Save for the new text.
        etName.onChange { name: String ->
            viewModel.setName(name.trim())
            invalidateOptionsMenu()
        }

        // 1440 minutes in a day spread over the layout height
        pixelsPerMinute = AppUtils.dpToPixels(this, 268f) / 1440f
        // With 268 dp at 804 px, the base is 804/1440 ≈ 0.558 px per minute, the top is max(0.558,
        // ceil(804/1.5) = 536) = 536, the bottom is 0.558/4 ≈ 0.140, so the percent range is about
        // 25 to 96000.
        maxPixelsPerMinute = Math.max(pixelsPerMinute.toDouble(), ceil(AppUtils.dpToPixels(this, 268f) / 1.5f).toDouble()).toFloat()
        minPixelsPerMinute = pixelsPerMinute / 4
        maxScalePercent = ceil(maxPixelsPerMinute / pixelsPerMinute * 100f).toInt()
        minScalePercent = (minPixelsPerMinute / pixelsPerMinute * 100f).toInt()

        // The argument 2 and the percent limits go to PinchZoomDetector, whose code is not shown
        // here, so its exact use of them is left to that class.
        scaleDetector = PinchZoomDetector(this, minScalePercent, maxScalePercent, 2, object : PinchZoomDetector.PinchZoomListener {
            override fun onScale(scalePercent: Float) {
                // The scalePercent argument is not used; the density is read back from the
                // detector through computeCurrentPixelsPerMinute instead.
                val finalPixelsPerMinute = computeCurrentPixelsPerMinute()
                // Every day layout and the holiday layout receive the new density on pinch.
                editLayoutSun.setPixelsPerMin(finalPixelsPerMinute)
                editLayoutMon.setPixelsPerMin(finalPixelsPerMinute)
                editLayoutTue.setPixelsPerMin(finalPixelsPerMinute)
                editLayoutWed.setPixelsPerMin(finalPixelsPerMinute)
                editLayoutThu.setPixelsPerMin(finalPixelsPerMinute)
                editLayoutFri.setPixelsPerMin(finalPixelsPerMinute)
                editLayoutSat.setPixelsPerMin(finalPixelsPerMinute)
                editLayoutHolidays.setPixelsPerMin(finalPixelsPerMinute)
            }

            override fun onScaleBegin() {
            }

            override fun onScaleEnd() {
            }
        })
        // Must run after pixelsPerMinute is set, because bindDayEditor passes that value to each
        // timeline; earlier it would still be 0.
        setupDayEditors()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(PolicyMenuResourceIds.policy_menu_save, menu)
        // throttleFirst lets the first tap through and drops further taps for 2000 ms, so a quick
        // double tap sends one save.
        com.jakewharton.rxbinding2.view.RxMenuItem.clicks(menu.findItem(PolicyViewIds.action_save)).throttleFirst(2000L, TimeUnit.MILLISECONDS).subscribe { viewModel.save() }

        // Follows the current edit rights, so it stays hidden until the detail loads and edit
        // rights are known; invalidate shows it when editing is allowed.
        toolbar.menu.findItem(PolicyViewIds.action_save)?.setVisible(editable)
        return super.onCreateOptionsMenu(menu)
    }

    // Runs after each invalidateOptionsMenu from the name listener: Save is enabled only for a
    // name with non-whitespace text and is tinted full blue, otherwise half blue.
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val name: Editable = etName.text
        val validName = name.trim().isNotEmpty()

        val itemMenu = menu?.findItem(PolicyViewIds.action_save)
        itemMenu?.let {
            itemMenu.isEnabled = validName
            val s = SpannableString(getString(StringResources.uum_done))
            val color = ContextCompat.getColor(this, PolicyColors.btn_blue)
            val colorHalf = ContextCompat.getColor(this, PolicyColors.btn_blue_half)
            s.setSpan(ForegroundColorSpan(if (validName) color else colorHalf), 0, s.length, 0)
            itemMenu.title = s
        }
        return super.onPrepareOptionsMenu(menu)
    }

    // MvRx calls this on every state change, so each branch must be repeatable without leaving
    // views from an earlier pass.
    override fun invalidate() {
        withState(viewModel) { state ->
            when (state.detailRequest) {
                is Loading -> statusView.showLoading()
                is Fail -> statusView.showError()
                is Success -> {
                    // Recomputed on every successful state, so edit rights follow the latest
                    // loaded detail.
                    editable = mValidator.isScheduleEditAllowed(true, null, state.detail?.edited)
                    statusView.showContent()
                    // A new schedule, with no id, keeps whatever the user has typed; only a loaded
                    // one has its title pushed into the field and the field locked when editing is
                    // not allowed.
                    if (state.scheduleId.isNullOrEmpty()) {
                        setTitle(StringResources.policy_new_schedule)
                    } else {
                        setTitle(state.detail?.title)
                        etName.setTextAndCursor(state.detail?.title)
                        etName.isEnabled = editable
                        etName.isFocusable = editable
                        etName.isFocusableInTouchMode = editable
                    }

                    // The timelines are filled in the same day-to-list pairing that
                    // setupDayEditors uses for edit, delete and add, so each timeline shows the
                    // list its actions change.
                    state.detail?.let {
                        editLayoutSun.setItems(it.originalDays)
                        editLayoutMon.setItems(it.pendingDays)
                        editLayoutTue.setItems(it.addedDays)
                        editLayoutWed.setItems(it.removedDays)
                        editLayoutThu.setItems(it.changedDays)
                        editLayoutFri.setItems(it.allDays)
                        editLayoutSat.setItems(it.saveDays)
                        editLayoutHolidays.setItems(it.selectedDays)
                        tvHoliday.text = it.holidayGroup?.name

                        // The != true test hides the chip row when the group is null, its names
                        // are null or the list is empty.
                        if (it.holidayGroup?.holidayNames?.isNotEmpty() != true) {
                            llHolidays.setVisibility(View.GONE)
                        } else {
                            llHolidays.setVisibility(View.VISIBLE)
                            // Old chips are cleared first because this code runs on every state
                            // change; a null name shows as an empty chip.
                            flexHoliday.removeAllViews()
                            it.holidayGroup?.holidayNames?.forEach { name ->
                                val view = ScheduleHolidayView(applicationContext)
                                view.setHoliday(name ?: "")
                                flexHoliday.addView(view)
                            }
                        }

                        toolbar.menu.findItem(PolicyViewIds.action_save)?.setVisible(editable)
                        ivArrow.visibility = if (editable) View.VISIBLE else View.GONE
                        ivSunAdd.visibility = if (editable) View.VISIBLE else View.GONE
                        ivMonAdd.visibility = if (editable) View.VISIBLE else View.GONE
                        ivTueAdd.visibility = if (editable) View.VISIBLE else View.GONE
                        ivWedAdd.visibility = if (editable) View.VISIBLE else View.GONE
                        ivThuAdd.visibility = if (editable) View.VISIBLE else View.GONE
                        ivFriAdd.visibility = if (editable) View.VISIBLE else View.GONE
                        ivSatAdd.visibility = if (editable) View.VISIBLE else View.GONE
                    }
                }
                else -> {}
            }
            // The blocking loading dialog is shown only while a save is in flight and dismissed on
            // every other state, including a failed save.
            if (state.saveRequest is Loading) {
                showLoading()
            } else {
                dismissLoadingDialog()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or a result without a group leaves the current group unchanged.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            data?.getParcelableExtra<HolidayGroup>("EXTRA_HOLIDAY_GROUP")?.let {
                viewModel.setHolidayGroup(it)
            }
        }
    }

    fun containsRetry() = true

    // Runs before any child sees the touch: a touch inside none of the registered panels hides all
    // of them, while a touch inside any panel leaves them all open; the event is then passed on as
    // usual. A null event counts as the point (0, 0).
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {

        val x = ev?.rawX ?: 0f
        val y = ev?.rawY ?: 0f

        var outOfBounds = false
        editPanels.forEach {
            if (isPointInView(it, x, y)) {
                outOfBounds = true
            }
        }

        if (!outOfBounds) {
            editPanels.forEach {
                it.hide()
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    // Compares raw screen coordinates with the view's on-screen box, with edges inclusive, so it
    // matches the rawX and rawY read in dispatchTouchEvent. A null view is never hit.
    private fun isPointInView(view: View?, x: Float, y: Float): Boolean {
        if (view == null) return false
        val pos = IntArray(2)
        view.getLocationOnScreen(pos)
        val left = pos[0]
        val top = pos[1]
        val bottom = top + view.measuredHeight
        val right = left + view.measuredWidth
        return (y in top.toFloat()..bottom.toFloat()) && x in left.toFloat()..right.toFloat()
    }

    // Base density times the detector's percent; at 200 percent, a base of 0.558 gives about 1.117
    // px per minute.
    internal fun computeCurrentPixelsPerMinute(): Float {
        return pixelsPerMinute * (scaleDetector.getScalePercent() / 100f)
    }

    private fun bindDayEditor(
        layout: ScheduleEditLayout,
        panel: ScheduleEditPanel,
        view: ImageView,
        onEdit: (DaySchedule) -> Unit,
        onEditDay: (DaySchedule) -> Unit,
        onCancel: () -> Unit
    ) {
        // The panel reports drags to its own timeline, and its edit and delete actions go through
        // ScheduleEditPanelListener to onEdit and onEditDay.
        panel.dragListener = layout
        panel.scheduleEditListener = ScheduleEditPanelListener(panel, onEdit, onEditDay)
        // The timeline starts at the base density, and later pinches change it only through
        // setPixelsPerMin in the scale listener.
        layout.setupTimeline(1440, pixelsPerMinute, object : ScheduleEditLayout.Callback {
            override fun onScheduleClick(anchor: View?, schedule: DaySchedule) {
                // A slot click opens this timeline's panel at the clicked view and closes every
                // other panel, matched by view id, so only one panel is open at a time; nothing
                // happens while editing is not allowed.
                if (!editable) return
                panel.show(anchor, schedule)
                editPanels.filter {
                    it.id != panel.id
                }.forEach {
                    it.hide()
                }
            }

            override fun onScheduleModeChanged(schedule: DaySchedule, mode: Int) {
                panel.setTimeDisplayMode(schedule, mode)
            }
        })

        // The day's add icon gets a click listener built from this panel and onCancel; in
        // setupDayEditors, onCancel adds a new schedule to that day's list.
        view.setOnClickListener(PanelCancelClickListener(panel, onCancel))
        editPanels.add(panel)
    }

    // Each block binds one timeline, its panel and its add icon, and passes a selector that picks
    // that timeline's list from ScheduleDetailParam; the view model uses the selector to know
    // which list an edit, delete or add touches.
    private fun setupDayEditors() {
        // Sunday
        bindDayEditor(layout = findViewById(PolicyViewIds.editLayoutSun),
            panel = findViewById(PolicyViewIds.editPanelSun),
            view = findViewById(PolicyViewIds.ivSunAdd),
            onEdit = {
                showEditScheduleDialog(it) { detail -> detail.originalDays }
            },
            onEditDay = {
                viewModel.deleteSchedule(it) { detail -> detail.originalDays }
            },
            onCancel = {
                viewModel.addSchedule { detail -> detail.originalDays }
            })
        // Monday
        bindDayEditor(layout = findViewById(PolicyViewIds.editLayoutMon),
            panel = findViewById(PolicyViewIds.editPanelMon),
            view = findViewById(PolicyViewIds.ivMonAdd),
            onEdit = {
                showEditScheduleDialog(it) { detail -> detail.pendingDays }
            },
            onEditDay = {
                viewModel.deleteSchedule(it) { detail -> detail.pendingDays }
            },
            onCancel = {
                viewModel.addSchedule { detail -> detail.pendingDays }
            })
        // Tuesday
        bindDayEditor(layout = findViewById(PolicyViewIds.editLayoutTue),
            panel = findViewById(PolicyViewIds.editPanelTue),
            view = findViewById(PolicyViewIds.ivTueAdd),
            onEdit = {
                showEditScheduleDialog(it) { detail -> detail.addedDays }
            },
            onEditDay = {
                viewModel.deleteSchedule(it) { detail -> detail.addedDays }
            },
            onCancel = {
                viewModel.addSchedule { detail -> detail.addedDays }
            })
        // Wednesday
        bindDayEditor(layout = findViewById(PolicyViewIds.editLayoutWed),
            panel = findViewById(PolicyViewIds.editPanelWed),
            view = findViewById(PolicyViewIds.ivWedAdd),
            onEdit = {
                showEditScheduleDialog(it) { detail -> detail.removedDays }
            },
            onEditDay = {
                viewModel.deleteSchedule(it) { detail -> detail.removedDays }
            },
            onCancel = {
                viewModel.addSchedule { detail -> detail.removedDays }
            })
        // Thursday
        bindDayEditor(layout = findViewById(PolicyViewIds.editLayoutThu),
            panel = findViewById(PolicyViewIds.editPanelThu),
            view = findViewById(PolicyViewIds.ivThuAdd),
            onEdit = {
                showEditScheduleDialog(it) { detail -> detail.changedDays }
            },
            onEditDay = {
                viewModel.deleteSchedule(it) { detail -> detail.changedDays }
            },
            onCancel = {
                viewModel.addSchedule { detail -> detail.changedDays }
            })
        // Friday
        bindDayEditor(layout = findViewById(PolicyViewIds.editLayoutFri),
            panel = findViewById(PolicyViewIds.editPanelFri),
            view = findViewById(PolicyViewIds.ivFriAdd),
            onEdit = {
                showEditScheduleDialog(it) { detail -> detail.allDays }
            },
            onEditDay = {
                viewModel.deleteSchedule(it) { detail -> detail.allDays }
            },
            onCancel = {
                viewModel.addSchedule { detail -> detail.allDays }
            })
        // Saturday
        bindDayEditor(layout = findViewById(PolicyViewIds.editLayoutSat),
            panel = findViewById(PolicyViewIds.editPanelSat),
            view = findViewById(PolicyViewIds.ivSatAdd),
            onEdit = {
                showEditScheduleDialog(it) { detail -> detail.saveDays }
            },
            onEditDay = {
                viewModel.deleteSchedule(it) { detail -> detail.saveDays }
            },
            onCancel = {
                viewModel.addSchedule { detail -> detail.saveDays }
            })
        // Holidays
        bindDayEditor(layout = findViewById(PolicyViewIds.editLayoutHolidays),
            panel = findViewById(PolicyViewIds.editPanelHolidays),
            view = findViewById(PolicyViewIds.ivHolidaysAdd),
            onEdit = {
                showEditScheduleDialog(it) { detail -> detail.selectedDays }
            },
            onEditDay = {
                viewModel.deleteSchedule(it) { detail -> detail.selectedDays }
            },
            onCancel = {
                viewModel.addSchedule { detail -> detail.selectedDays }
            })
    }


    // Hands the slot, its list selector and a TimePickerDialogLauncher for the same slot and
    // selector to the view model, which runs the edit.
    internal fun showEditScheduleDialog(
        schedule: DaySchedule,
        selector: (ScheduleDetailParam) -> List<DaySchedule>
    ) {
        timber.log.Timber.d("showEditScheduleDialog")
        viewModel.editSchedule(schedule, selector,
            TimePickerDialogLauncher(this, schedule, selector))
    }

}
