/*
 * Runs an add-visitor form, keeping one AddVisitorData object that each view callback, dialog
 * listener or returned screen result updates before pushing it back through view.updateAddVisitor.
 * Locations and time zone come back through onActivityResult, matched by request code. Reason,
 * credential, schedule, workers and PIN code come back through listeners set on dialogs. Times are
 * stored as epoch seconds and shown in the building zone from LocationPreferences unless the
 * device zone is requested. validateAndSubmit turns the state into an AddVisitorParam, posts it
 * and branches on the JSON code in the reply. onCreate must run, and fragment must be assigned,
 * before any other callback.
 */
package com.privovio.visitor.ui.add

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.basebusiness.result.applySchedulers
import com.privovio.basebusiness.result.checkResult
import com.privovio.basebusiness.rxjava.ToastSubscriber
import com.privovio.basebusiness.ui.base.DateTimePickerFragment
import com.privovio.data.models.Location
import com.privovio.data.models.nfc.NfcTransferResult
import com.privovio.data.models.permission.Schedule
import com.privovio.data.models.permission.ScheduleDetail
import com.privovio.data.models.user.Department
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.data.models.visitor.AddVisitorParam
import com.privovio.data.models.visitor.Spot
import com.privovio.visitor.StringResources
import com.privovio.visitor.VisitorStyles
import com.privovio.visitor.model.VisitorAddedEvent
import com.privovio.visitor.presenter.VisitorRepository
import com.privovio.visitor.ui.dialog.SelectScheduleDialogFragment
import com.privovio.visitor.ui.select.CountryTimeZone
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import app.access.service.AccessApi
import app.permission.policy.PermissionPolicyApi
import app.user.chooser.UserChooserDialogProvider
import app.user.chooser.UserChooserListener
import app.core.base.rx.RxLifecycleUtils
import app.mvp.BasePresenter
import app.args.ChooseLocationArgument
import app.args.ChooseUserArgs
import app.core.router.Router
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Receives form events through VisitorAddController.Callback; the view given here receives every
 * updateAddVisitor, showLoading and hideLoading call.
 */
class VisitorAddPresenter(view: VisitorAddView) : BasePresenter<VisitorAddView>(view),
    VisitorAddController.Callback {

    @Inject
    lateinit var visitorRepository: VisitorRepository

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var appToast: ErrorToaster

    @Inject
    lateinit var locationPreference: LocationPreferences

    @Inject
    lateinit var chooseUserService: UserChooserDialogProvider

    @Inject
    lateinit var accessService: AccessApi

    /**
     * The form state shared by every method. Being lateinit, any callback or async result that
     * reads it before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var addVisitor: AddVisitorData
    /**
     * Starts true and is overwritten by onNameVisibilityChanged; validateAndSubmit builds and
     * sends the request only while it is true.
     */
    private var visitReasonRequired = true
    private var validationEnabled = true

    @Inject
    lateinit var context: Context
    /**
     * Not injected; it must be set before any picker, dialog or route is opened, since they use
     * its childFragmentManager or hostActivity, or navigate from it.
     */
    lateinit var fragment: VisitorAddFragment

    /**
     * Fetches the workspace default schedule and stores it as the form's schedule; the error
     * handler is empty, so a failure leaves the schedule as it was.
     */
    private fun loadDefaultSchedule() {
        val service: PermissionPolicyApi = Router.getService(
            PermissionPolicyApi::class.java,
            "/singleton", context
        )
        // Bound to the view's lifecycle, so a result arriving after the view is gone is not
        // delivered into addVisitor.
        service.defaultSchedule
            .applySchedulers()
            .compose(RxLifecycleUtils.bindToLifecycle(view))
            .subscribe(
                { detail ->
                    addVisitor.schedule = detail
                    view.updateAddVisitor(addVisitor)
                },
                { }
            )
    }

    private fun loadPinCodeLength() {
        // Stores the workspace PIN length, falling back to 8 when the response has no data or no
        // length; PinCodeDialogFragment receives this value from onPinCodeClick.
        accessService.workSpacePinCodeLength
            .applySchedulers()
            .compose(RxLifecycleUtils.bindToLifecycle(view))
            .subscribe(
                { result ->
                    addVisitor.pinCodeLength = result.data?.pinCodeLength ?: 8
                    view.updateAddVisitor(addVisitor)
                },
                { }
            )
    }

    /**
     * Dispatches on request code, and only for RESULT_OK; a cancelled screen or any other code
     * changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 2: locations, 3: schedule, 4: time zone
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {

            // The chosen list replaces the stored one; when the extra is absent the old list is
            // kept, but the view is still refreshed.
            data?.getParcelableArrayListExtra<Location>("EXTRA_LOCATIONS")
                ?.let { locations ->
                    addVisitor.locations = locations
                }

            view.updateAddVisitor(addVisitor)
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {

            // The returned Schedule carries only an id; the full ScheduleDetail is fetched before
            // it is stored, with the loading indicator cleared in doFinally on success or failure.
            data?.getParcelableExtra<Schedule>("EXTRA_SCHEDULE")?.let { schedule ->
                view.showLoading()
                var permissionService: PermissionPolicyApi? = Router.getService(
                    PermissionPolicyApi::class.java,
                    "/singleton", context
                )
                // If the router yields no service, no request is made.
                permissionService?.let {
                    it.getScheduleDetail(schedule.uniqueId)
                        ?.applySchedulers()
                        ?.checkResult()
                        ?.doFinally { view.hideLoading() }
                        ?.subscribe(
                            { result ->
                                addVisitor.schedule = result.data
                                view.updateAddVisitor(addVisitor)
                            },
                            { }
                        )
                }
            }
        } else if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            // A missing or empty time-zone result falls back to the building's zone. The UTC
            // display name is rebuilt for whichever zone ends up stored.
            addVisitor.timeZone = data?.getStringExtra("EXTRA_TIMEZONE") ?: ""

            if (TextUtils.isEmpty(addVisitor.timeZone)) {
                val timeZoneSet = locationPreference.timeZone
                addVisitor.timeZone = timeZoneSet
            }
            val fgcs = CountryTimeZone(null, null, "", addVisitor.timeZone ?: "", "", null)
            fgcs.withUtcOffset()
            addVisitor.utcDisplayName = fgcs.utcDisplayName()

            // Unlike the zone, the city has no fallback and becomes an empty string when the extra
            // is missing.
            addVisitor.timeZoneCity = data?.getStringExtra("EXTRA_TIMEZONECITY") ?: ""

            view.updateAddVisitor(addVisitor)
        }
    }

    /**
     * Opens the time-of-day picker used when isAllDay is true; the result replaces startTime only
     * and, unlike showStartDatePicker, never moves endTime.
     */
    private fun showStartTimePicker(useDeviceTimeZone: Boolean) {
        val timeZoneInfo =
            if (useDeviceTimeZone) TimeZone.getDefault() else TimeZone.getTimeZone(locationPreference.timeZone)
        val sublimeTimePicker = DateTimePickerFragment()
        sublimeTimePicker.setCallback(object : DateTimePickerFragment.Callback {
            override fun onDateTimeRecurrenceSet(
                selectedDate: SelectedDate,
                hourOfDay: Int,
                minute: Int,
                recurrenceOption: SublimeRecurrencePicker.RecurrenceOption?,
                recurrenceRule: String?
            ) {
                // The picked date's calendar is switched to the building zone before hour and
                // minute are set, so those values are read as wall-clock time in that zone rather
                // than the device's.
                val date = selectedDate.startDate
                if (!useDeviceTimeZone) {
                    val cal = Calendar.getInstance(TimeZone.getTimeZone(locationPreference.timeZone))
                    date.timeZone = cal.timeZone
                }
                date.set(Calendar.HOUR_OF_DAY, hourOfDay)
                date.set(Calendar.MINUTE, minute)
                // Stored as epoch seconds; toSeconds truncates any leftover milliseconds.
                addVisitor.startTime = TimeUnit.MILLISECONDS.toSeconds(date.timeInMillis)

                view.updateAddVisitor(addVisitor)
            }

            override fun onCancelled() {

            }
        })
        val options = SublimeOptions()
        options.setPickerToShow(SublimeOptions.Picker.TIME_PICKER)
        options.setDisplayOptions(SublimeOptions.ACTIVATE_TIME_PICKER or SublimeOptions.ACTIVATE_DATE_PICKER)
        options.setDateRange(-1L, Long.MIN_VALUE)

        // The picker opens on the stored start, with date and time read in the same zone the
        // callback writes in.
        val calendar = if (useDeviceTimeZone) {
            Calendar.getInstance()
        } else {
            Calendar.getInstance(TimeZone.getTimeZone(locationPreference.timeZone))
        }
        calendar.timeInMillis = TimeUnit.SECONDS.toMillis(addVisitor.startTime)
        options.setDateParams(calendar)

        options.setTimeParams(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false)
        val arguments = Bundle()
        arguments.putParcelable("SUBLIME_OPTIONS", options)
        sublimeTimePicker.arguments = arguments
        sublimeTimePicker.setStyle(DialogFragment.STYLE_NO_TITLE, 0)

        sublimeTimePicker.show(fragment.childFragmentManager, "SUBLIME_PICKER_START")
    }

    /**
     * Same flow as showStartTimePicker but for endTime, with the earliest selectable date set to
     * the current start.
     */
    private fun showEndTimePicker(useDeviceTimeZone: Boolean) {
        val timeZoneInfo =
            if (useDeviceTimeZone) TimeZone.getDefault() else TimeZone.getTimeZone(locationPreference.timeZone)
        val sublimeTimePicker = DateTimePickerFragment(timeZoneInfo)
        sublimeTimePicker.setCallback(object : DateTimePickerFragment.Callback {
            override fun onDateTimeRecurrenceSet(
                selectedDate: SelectedDate,
                hourOfDay: Int,
                minute: Int,
                recurrenceOption: SublimeRecurrencePicker.RecurrenceOption?,
                recurrenceRule: String?
            ) {
                val date = selectedDate.startDate
                if (!useDeviceTimeZone) {
                    val cal = Calendar.getInstance(TimeZone.getTimeZone(locationPreference.timeZone))
                    date.timeZone = cal.timeZone
                }
                date.set(Calendar.HOUR_OF_DAY, hourOfDay)
                date.set(Calendar.MINUTE, minute)
                val endTime = TimeUnit.MILLISECONDS.toSeconds(date.timeInMillis)
                // An end before the start is rejected with a toast and endTime stays unchanged; an
                // end equal to the start is accepted.
                if (endTime < addVisitor.startTime) {
                    Toast.makeText(context, "EndTime should greater than StartTime", Toast.LENGTH_SHORT).show()
                    return
                }
                addVisitor.endTime = endTime

                view.updateAddVisitor(addVisitor)
            }

            override fun onCancelled() {
            }
        })
        val options = SublimeOptions()
        options.setPickerToShow(SublimeOptions.Picker.TIME_PICKER)
        options.setDisplayOptions(SublimeOptions.ACTIVATE_TIME_PICKER or SublimeOptions.ACTIVATE_DATE_PICKER)
        // The lower date bound is startTime converted to milliseconds, matching the millisecond
        // Calendar values the picker uses.
        options.setDateRange(TimeUnit.SECONDS.toMillis(addVisitor.startTime), Long.MIN_VALUE)

        val calendar = if (useDeviceTimeZone) {
            Calendar.getInstance()
        } else {
            Calendar.getInstance(TimeZone.getTimeZone(locationPreference.timeZone))
        }
        calendar.timeInMillis = TimeUnit.SECONDS.toMillis(addVisitor.endTime)
        options.setDateParams(calendar)
        options.setTimeParams(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false)
        val arguments = Bundle()
        arguments.putParcelable("SUBLIME_OPTIONS", options)
        sublimeTimePicker.arguments = arguments
        sublimeTimePicker.setStyle(DialogFragment.STYLE_NO_TITLE, 0)

        sublimeTimePicker.show(fragment.childFragmentManager, "SUBLIME_PICKER_END")
    }

    /**
     * Date-only picker used when isAllDay is false; only year, month and day change, so the stored
     * time of day is kept.
     */
    private fun showStartDatePicker(useDeviceTimeZone: Boolean) {
        val calendar = if (useDeviceTimeZone) {
            Calendar.getInstance()
        } else {
            Calendar.getInstance(TimeZone.getTimeZone(locationPreference.timeZone))
        }
        calendar.timeInMillis = TimeUnit.SECONDS.toMillis(addVisitor.startTime)
        // DatePickerDialog months are zero-based like Calendar.MONTH, so the picked month is set
        // without adjustment.
        val datePickerDialog = DatePickerDialog(
            fragment.hostActivity,
            { _, year, month, day ->
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, day)
                addVisitor.startTime = TimeUnit.MILLISECONDS.toSeconds(calendar.timeInMillis)

                // A start moved past the end drags the end along; start on the 12th with end on
                // the 10th sets both to the new start instant.
                if (addVisitor.endTime < addVisitor.startTime) {
                    addVisitor.endTime = addVisitor.startTime
                }

                view.updateAddVisitor(addVisitor)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        datePickerDialog.show()
    }

    /**
     * Mirror of showStartDatePicker for endTime, pulling startTime back when the new end falls
     * before it.
     */
    private fun showEndDatePicker(useDeviceTimeZone: Boolean) {
        val calendar = if (useDeviceTimeZone) {
            Calendar.getInstance()
        } else {
            Calendar.getInstance(TimeZone.getTimeZone(locationPreference.timeZone))
        }
        calendar.timeInMillis = TimeUnit.SECONDS.toMillis(addVisitor.endTime)
        val datePickerDialog = DatePickerDialog(
            fragment.hostActivity,
            { _, year, month, day ->
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, day)
                addVisitor.endTime = TimeUnit.MILLISECONDS.toSeconds(calendar.timeInMillis)

                if (addVisitor.endTime < addVisitor.startTime) {
                    addVisitor.startTime = addVisitor.endTime
                }

                view.updateAddVisitor(addVisitor)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        datePickerDialog.show()
    }

    /**
     * The view's visibility flag drives whether validateAndSubmit goes past the name checks.
     */
    override fun onNameVisibilityChanged(visible: Boolean) {
        visitReasonRequired = visible
    }

    override fun onNameFocusChanged(gainedFocus: Boolean) {
        // The name field's focus is recorded here; it does not gate the later validation block.
        this.validationEnabled = gainedFocus
    }

    /**
     * Checks fields in a fixed order and stops at the first failure with a toast; only when all
     * pass is the request sent.
     */
    fun validateAndSubmit() {
        // Both names are checked after trimming, so whitespace-only input fails; the change
        // handlers already store trimmed values.
        if (addVisitor.firstName.trim().isEmpty()) {
            Toast.makeText(context, "First Name can not be empty!", Toast.LENGTH_SHORT).show()
            return
        }

        if (addVisitor.lastName.trim().isEmpty()) {
            Toast.makeText(context, "Last Name can not be empty!", Toast.LENGTH_SHORT).show()
            return
        }

        // Reason, time, schedule and request checks run only while visitReasonRequired is set. When
        // it is false, the method stops after the name checks and sends nothing.
        if (visitReasonRequired) {
            if (addVisitor.reason.isNullOrEmpty()) {
                Toast.makeText(context, "Please choose a visit reason", Toast.LENGTH_SHORT).show()
                return
            }

            // Zero is treated as unset, although onCreate fills both times with real values.
            if (addVisitor.startTime == 0L) {
                Toast.makeText(context, "Please choose start time", Toast.LENGTH_SHORT).show()
                return
            }

            if (addVisitor.endTime == 0L) {
                Toast.makeText(context, "Please choose end time", Toast.LENGTH_SHORT).show()
                return
            }

            if (addVisitor.startTime > addVisitor.endTime) {
                Toast.makeText(context, "EndTime should greater than StartTime", Toast.LENGTH_SHORT).show()
                return
            }

            // A schedule is required only when the visit is not time-limited; the time-limited
            // path sends no scheduleId.
            if (!addVisitor.isTimeLimited && addVisitor.schedule == null) {
                Toast.makeText(context, "Please choose a schedule", Toast.LENGTH_SHORT).show()
                return
            }

            // When time-limited, the exact stored seconds are sent; otherwise the whole-day
            // widening below is applied.
            val startDateTime: Long
            val endDateTime: Long
            val scheduleId: String?

            if (addVisitor.isTimeLimited) {
                scheduleId = null
                startDateTime = addVisitor.startTime
                endDateTime = addVisitor.endTime
            } else {
                scheduleId = addVisitor.schedule?.uniqueId
                // Non-all-day visits are widened to whole days on a calendar in the building's
                // zone, the zone the date pickers show. Start is clamped to 00:00:00 of its day and end
                // to 23:59:59 of its day, so a start at 14:30 and an end at 09:10 two days later
                // cover three full days.
                val calendar = Calendar.getInstance(TimeZone.getTimeZone(locationPreference.timeZone))
                calendar.timeInMillis = TimeUnit.SECONDS.toMillis(addVisitor.startTime)
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                // MILLISECOND is not reset, but startTime came from whole seconds, so it is
                // already zero, and toSeconds would drop any remainder anyway.
                calendar.set(Calendar.SECOND, 0)
                startDateTime = TimeUnit.MILLISECONDS.toSeconds(calendar.timeInMillis)

                calendar.timeInMillis = TimeUnit.SECONDS.toMillis(addVisitor.endTime)
                calendar.set(Calendar.HOUR_OF_DAY, 23)
                calendar.set(Calendar.MINUTE, 59)
                calendar.set(Calendar.SECOND, 59)
                endDateTime = TimeUnit.MILLISECONDS.toSeconds(calendar.timeInMillis)
            }

            // Only worker ids go into toworkers, in list order; duplicates in the list are sent as
            // duplicates.
            val names = ArrayList<String>()
            val workers = addVisitor.workers
            workers.forEach {
                names.add(it.workerId)
            }

            // Each location becomes a Spot, with a null id or type sent as an empty string.
            val spots = ArrayList<Spot>()
            val locations = addVisitor.locations
            locations.forEach {
                spots.add(Spot(it.id ?: "", it.type ?: ""))
            }

            val param = AddVisitorParam(
                firstName = addVisitor.firstName,
                lastName = addVisitor.lastName,
                workerId = "",
                avatar = "",
                phone = addVisitor.phone,
                email = addVisitor.email,
                company = addVisitor.company,
                startTime = startDateTime,
                endTime = endDateTime,
                timezone = addVisitor.timeZone,
                reason = addVisitor.reason,
                locations = spots,
                credentialType = addVisitor.credentialType,
                idNo = addVisitor.credentialNumber,
                remark = addVisitor.remark,
                toworkers = names,
                scheduleId = scheduleId,
                allowAccess = addVisitor.accessAllowed,
                buildingId = locationPreference.checkedBuildingId,
                pinCode = addVisitor.pinCode
            )

            // The loading indicator is hidden in doFinally, so it clears on success, error or
            // disposal by the lifecycle binding.
            view.showLoading()
            visitorRepository.addVisitor(param)
                .applySchedulers()
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doFinally { view.hideLoading() }
                .subscribe(object : ToastSubscriber<ResponseBody>(context) {
                    override fun onNext(body: ResponseBody) {
                        // The raw body is parsed by hand rather than mapped, so code is read as a
                        // string whether the JSON holds it as a number or text.
                        val result = JsonParser().parse(body.string()).asJsonObject
                        val responseCode = result["code"].asString
                        // Code "1" is success: other screens are notified through EventBus, a
                        // toast is shown and the fragment is dismissed.
                        if (responseCode == 1.toString()) {
                            EventBus.getDefault().post(VisitorAddedEvent())

                            Toast.makeText(context, "Add visitor successful", Toast.LENGTH_SHORT).show()
                            fragment.dismiss()
                        } else if (responseCode == 360000.toString() ||
                            responseCode == "E_U_ACCESS_NFC_HAS_BOUND"
                        ) {
                            // Either NFC code carries a data object, parsed into NfcTransferResult
                            // and handed to the view's transfer dialog instead of being reported
                            // as an error.
                            val nfcTransferResult: NfcTransferResult = gson.fromJson(
                                result["data"].asJsonObject.toString(),
                                object : TypeToken<NfcTransferResult>() {}.type
                            )

                            view.showNfcTransferDialog(nfcTransferResult)
                        } else {
                            // Any other code is passed to ErrorToaster with the reply's msg text.
                            appToast.handleError(RetrofitResponseException(responseCode, result["msg"].asString, null))
                        }
                    }
                })
            return
        }
    }

    /**
     * Opens the location chooser seeded with the current selection; request code 2 routes its
     * result into the locations branch of onActivityResult.
     */
    override fun onAddDoorsClick() {
        val routeRequest = Router.build("/choose_location/location")
        val itemList = addVisitor.locations
        routeRequest.withParcelable("mvrx:arg", ChooseLocationArgument(itemList))
        routeRequest.withRequestCode(2)
        routeRequest.navigate(fragment)
    }

    /**
     * Creates addVisitor before anything reads it, fills defaults, shows them, and only then
     * starts the two async loads that write into the same object.
     */
    override fun onCreate() {
        super.onCreate()
        addVisitor = AddVisitorData()
        addVisitor.timeZone = locationPreference.timeZone
        val fgcs = CountryTimeZone(null, null, "", addVisitor.timeZone ?: "", "", null)
        fgcs.withUtcOffset()
        addVisitor.utcDisplayName = fgcs.utcDisplayName()

        // Start is now and end is 23:59:59 of today on a calendar in the device's default zone; at
        // 10:15 the form opens with a range from 10:15 to 23:59:59 that day. Integer division by
        // 1000 truncates to whole seconds.
        val cal = Calendar.getInstance()
        cal.timeInMillis = System.currentTimeMillis()
        addVisitor.startTime = cal.timeInMillis / 1000

        cal.timeInMillis = System.currentTimeMillis()
        cal.set(Calendar.HOUR_OF_DAY, 23)
        cal.set(Calendar.MINUTE, 59)
        cal.set(Calendar.SECOND, 59)
        addVisitor.endTime = cal.timeInMillis / 1000
        // The default reason is set here, so the reason check in validateAndSubmit only fails if
        // the dialog later returns null or empty.
        addVisitor.reason = context.getString(StringResources.visitor_reason_interview)
        view.updateAddVisitor(addVisitor)

        loadDefaultSchedule()
        loadPinCodeLength()
    }

    /**
     * Writes the last name: trimmed, with the first character upper-cased in the default locale,
     * so " smith " becomes "Smith"; an empty value stays empty.
     */
    override fun onNameChanged(lastName: String) {
        var tmp = lastName.trim()
        if (tmp.isNotEmpty()) {
            tmp = tmp.substring(0, 1).toUpperCase() + tmp.substring(1)
        }
        addVisitor.lastName = tmp
        view.updateAddVisitor(addVisitor)
    }

    /**
     * Same capitalisation rule as onNameChanged, applied to the first name.
     */
    override fun onFirstNameChanged(firstName: String) {
        var tmp = firstName.trim()
        if (tmp.isNotEmpty()) {
            tmp = tmp.substring(0, 1).toUpperCase() + tmp.substring(1)
        }
        addVisitor.firstName = tmp
        view.updateAddVisitor(addVisitor)
    }

    override fun onEmailChanged(email: String) {
        addVisitor.email = email.trim()
        view.updateAddVisitor(addVisitor)
    }

    override fun onPhoneChanged(phone: String) {
        addVisitor.phone = phone.trim()
        view.updateAddVisitor(addVisitor)
    }

    override fun onCompanyChanged(company: String) {
        addVisitor.company = company.trim()
        view.updateAddVisitor(addVisitor)
    }

    /**
     * isAllDay true opens the time picker, false the date picker; the timestamp argument is not
     * read, as the pickers start from addVisitor.
     */
    override fun onStartTimeClick(timestamp: Long, isAllDay: Boolean, useDeviceTZ: Boolean) {
        if (isAllDay) {
            showStartTimePicker(useDeviceTZ)
        } else {
            showStartDatePicker(useDeviceTZ)
        }
    }

    override fun onEndTimeClick(timestamp: Long, isAllDay: Boolean, useDeviceTZ: Boolean) {
        if (isAllDay) {
            showEndTimePicker(useDeviceTZ)
        } else {
            showEndDatePicker(useDeviceTZ)
        }
    }

    /**
     * The dialog opens on the current reason, and a selection, including null, replaces the stored
     * reason.
     */
    override fun onReasonClick(reason: String?) {
        val dialogFragment = VisitReasonDialogFragment.newInstance(reason)
        dialogFragment.listener = object : VisitReasonDialogFragment.OnReasonSelectedListener {
            override fun onReasonSelected(reason: String?) {
                addVisitor.reason = reason
                view.updateAddVisitor(addVisitor)
            }
        }
        dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, VisitorStyles.TranBottomSheet)
        dialogFragment.show(fragment.childFragmentManager, "REASON")
    }

    /**
     * The dialog opens on the given type and value; on selection the third value is stored as
     * credentialValue, not as the visit remark sent in the request.
     */
    override fun onCredentialClick(type: Int, value: String?) {
        val dialogFragment = VisitCredentialDialogFragment.newInstance(type, value)
        dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, VisitorStyles.TranBottomSheet)
        dialogFragment.listener = object : VisitCredentialDialogFragment.OnCredentialSelectedListener {
            override fun onCredentialSelected(type: Int, no: String?, remark: String?) {
                addVisitor.credentialType = type
                addVisitor.credentialNumber = no
                addVisitor.credentialValue = remark

                view.updateAddVisitor(addVisitor)
            }
        }
        dialogFragment.show(fragment.childFragmentManager, "CREDENTIAL")
    }

    override fun onRemarksChanged(remarks: String) {
        addVisitor.remark = remarks.trim()
        view.updateAddVisitor(addVisitor)
    }

    /**
     * Opens the schedule chooser preselected with the current schedule's id; as in
     * onActivityResult, the picked schedule's detail is fetched before it replaces the stored one.
     */
    override fun onScheduleSelected(schedule: ScheduleDetail?) {
        val scheduleDialog = SelectScheduleDialogFragment.newInstance(schedule?.uniqueId)
        scheduleDialog.listener = object : SelectScheduleDialogFragment.ScheduleListener {
            override fun onScheduleSelected(schedule: Schedule) {
                view.showLoading()
                var permissionService: PermissionPolicyApi? = Router.getService(
                    PermissionPolicyApi::class.java,
                    "/singleton", context
                )
                permissionService?.let {
                    it.getScheduleDetail(schedule.uniqueId)
                        ?.applySchedulers()
                        ?.checkResult()
                        ?.doFinally { view.hideLoading() }
                        ?.subscribe(
                            { result ->
                                addVisitor.schedule = result.data
                                view.updateAddVisitor(addVisitor)
                            },
                            { }
                        )
                }
            }
        }
        scheduleDialog.setStyle(DialogFragment.STYLE_NO_TITLE, VisitorStyles.TranBottomSheet)
        scheduleDialog.show(fragment.childFragmentManager, "Schedule")
    }

    /**
     * Passes the current zone and city as defaults; request code 4 routes the result into the
     * time-zone branch of onActivityResult.
     */
    override fun onTimeZoneClick() {
        val routeRequest = Router.build("/visitor/choose_timezone")
        routeRequest.withString("EXTRA_DEFAULT_TIMEZONE", addVisitor.timeZone)
        routeRequest.withString("EXTRA_DEFAULT_TIMEZONECITY", addVisitor.timeZoneCity)
        routeRequest.withRequestCode(4)
        routeRequest.navigate(fragment)
    }

    /**
     * Removes the given worker from the notify list; remove relies on the list's equality check
     * and leaves the list unchanged when no element matches.
     */
    override fun onWorkerSelected(worker: SimpleWorkerInfo) {
        val workers = addVisitor.workers
        workers.remove(worker)
        view.updateAddVisitor(addVisitor)
    }

    /**
     * Seeds the chooser with the ids of already listed workers; the chosen list then replaces the
     * stored workers entirely rather than being merged.
     */
    override fun onInformEmployeeClick() {
        var selectedIds = ArrayList<String>()
        addVisitor.workers.forEach {
            selectedIds.add(it.workerId)
        }

        chooseUserService.showChooseUserDialog(
            fragment.childFragmentManager,
            ChooseUserArgs(
                selectedIds, type = 1, option = 3
            ),
            object : UserChooserListener {
                override fun onUsersChosen(workers: MutableList<SimpleWorkerInfo>, departments: MutableList<Department>) {
                    addVisitor.workers = workers

                    view.updateAddVisitor(addVisitor)
                }
            }
        )
    }

    /**
     * isSubmitted is set before validation and stays true even when validation stops early.
     */
    fun submit() {
        addVisitor.isSubmitted = true
        validateAndSubmit()
    }

    /**
     * The dialog gets the current PIN, or an empty string, and the PIN length, which is 8 until
     * loadPinCodeLength returns.
     */
    override fun onPinCodeClick() {
        val chooseTimeDialog = PinCodeDialogFragment.newInstance(
            addVisitor.pinCode ?: "",
            addVisitor.pinCodeLength
        )
        chooseTimeDialog.setListener(object : PinCodeDialogFragment.Listener {
            override fun onPinCodeSet(pinCodeValue: String) {
                addVisitor.pinCode = pinCodeValue
                view.updateAddVisitor(addVisitor)
            }
        })
        chooseTimeDialog.show(fragment.childFragmentManager, "PIN_CODE")
    }
}
