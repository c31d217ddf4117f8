/*
 * Runs a visitor edit form. onCreate copies an existing Visitor into one mutable AddVisitorData
 * draft. After that, every view callback, dialog listener and activity result changes that draft
 * and redraws it through view.updateAddVisitor. Door and time zone choices come back through
 * onActivityResult, keyed by request code; the other pickers write into the draft from their own
 * listeners. submitVisitor checks the draft in a fixed order, builds an AddVisitorParam, sends it
 * with visitorRepository.updateVisitor and branches on the response's code. The draft exists only
 * after onCreate, so onCreate must run before any other method that reads addVisitor.
 */
package com.privovio.visitor.ui.edit

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.DatePicker
import android.widget.Toast
import app.args.ChooseLocationArgument
import app.args.ChooseUserArgs
import app.core.router.RouteRequest
import app.core.router.Router
import app.access.service.AccessApi
import app.device.dialog.DeviceDialogProvider
import app.permission.policy.PermissionPolicyApi
import app.user.chooser.UserChooserDialogProvider
import app.user.chooser.UserChooserListener
import app.mvp.BasePresenter
import app.shared.ui.util.StringUtil
import app.core.base.rx.RxLifecycleUtils
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.basebusiness.result.applySchedulers
import com.privovio.basebusiness.result.checkResult
import com.privovio.basebusiness.rxjava.ToastSubscriber
import com.privovio.basebusiness.ui.base.DateTimePickerFragment
import com.privovio.data.models.JsonResult
import com.privovio.data.models.Location
import com.privovio.data.models.access.SiteAdvanceInfo
import com.privovio.data.models.nfc.NfcTransferResult
import com.privovio.data.models.permission.Schedule
import com.privovio.data.models.permission.ScheduleDetail
import com.privovio.data.models.user.Department
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.data.models.visitor.AddVisitorParam
import com.privovio.data.models.visitor.Spot
import com.privovio.data.models.visitor.Visitor
import com.privovio.visitor.R
import com.privovio.visitor.model.VisitorAddedEvent
import com.privovio.visitor.presenter.VisitorRepository
import com.privovio.visitor.ui.add.AddVisitorData
import com.privovio.visitor.ui.add.PinCodeDialogFragment
import com.privovio.visitor.ui.add.VisitCredentialDialogFragment
import com.privovio.visitor.ui.add.VisitReasonDialogFragment
import com.privovio.visitor.ui.add.VisitorAddView
import com.privovio.visitor.ui.dialog.SelectScheduleDialogFragment
import com.privovio.visitor.ui.select.CountryTimeZone
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Implements VisitorEditController.EditCallback, so the form's controller calls the on* overrides.
 * Every time in the draft is in epoch seconds, and it is turned into milliseconds only when passed
 * to a Calendar or a picker.
 */
class VisitorEditPresenter(view: VisitorAddView) : BasePresenter<VisitorAddView>(view),
    VisitorEditController.EditCallback {

    /**
     * Host fragment. It gives every picker dialog its child FragmentManager, is the source for
     * routed navigation, supplies hostActivity for the date dialogs, and is dismissed after a
     * successful save.
     */
    @Inject
    lateinit var fragment: VisitorEditFragment
    /**
     * Visitor being edited. onCreate reads it once to fill the draft, so it must be set before
     * onCreate. Its unique_id is read again at submit time. When it is null, the draft starts
     * empty and the request carries a null id.
     */
    @JvmField
    var visitor: Visitor? = null
    @Inject
    lateinit var context: Context
    @Inject
    lateinit var visitorRepository: VisitorRepository
    @Inject
    lateinit var gson: Gson
    /**
     * Shows server errors for any response code other than the success code and the two NFC-bound
     * codes.
     */
    @Inject
    lateinit var appToast: ErrorToaster
    /**
     * Gives the location's time zone id, which is used whenever the device zone is not requested
     * and always for schedule day bounds. Also gives the checked building id sent with the save.
     */
    @Inject
    lateinit var locationPreference: LocationPreferences
    @Inject
    lateinit var chooseUserService: UserChooserDialogProvider
    @Inject
    lateinit var calendarService: DeviceDialogProvider
    /**
     * Source of the workspace PIN code length read by loadPinCodeLength.
     */
    @Inject
    lateinit var accessService: AccessApi
    /**
     * The single draft that all handlers share. It is lateinit, so reading it before onCreate
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var addVisitor: AddVisitorData
    /**
     * Set by onStatusChanged. While it is false, submitVisitor accepts a missing visit reason.
     */
    private var visitReasonValidation = true
    /**
     * Set by onNameSwitchChanged. While it is false, submitVisitor skips the email format check.
     */
    private var emailValidation = true

    /**
     * Fetches the default schedule into the draft. onCreate calls it only for a visitor without a
     * schedule, so schedule mode already has a choice if the user switches to it. A failed request
     * is only printed and leaves the schedule unchanged.
     */
    private fun loadDefaultSchedule() {
        val service: PermissionPolicyApi = Router.getService(PermissionPolicyApi::class.java, "/singleton", context)
        service.defaultSchedule
            .applySchedulers()
            .compose(RxLifecycleUtils.bindToLifecycle<ScheduleDetail>(view))
            .subscribe({ schedule ->
                addVisitor.schedule = schedule
                view.updateAddVisitor(addVisitor)
            }, { throwable -> throwable.printStackTrace() })
    }

    private fun loadPinCodeLength() {
        this.accessService.workSpacePinCodeLength
            .applySchedulers()
            .compose(RxLifecycleUtils.bindToLifecycle<JsonResult<SiteAdvanceInfo>>(view))
            .subscribe({ t ->
                val pinAdvanceInfo: SiteAdvanceInfo? = t.data
                // When the response has no data, the length falls back to 8. onPinCodeClick later
                // hands this value to PinCodeDialogFragment.
                this.addVisitor.pinCodeLength = if (pinAdvanceInfo != null) pinAdvanceInfo.pinCodeLength else 8
                this.view.updateAddVisitor(this.addVisitor)
            }, { throwable -> throwable.printStackTrace() })
    }

    // useDeviceTimeZone: pick in the device time zone instead of the location's time zone
    private fun showEndTimePicker(useDeviceTimeZone: Boolean) {
        // The picker fragment is built in the same zone the result is computed in, so the hour it
        // shows is the hour that gets stored.
        val tz: TimeZone
        if (useDeviceTimeZone) {
            tz = TimeZone.getDefault()
        } else {
            tz = TimeZone.getTimeZone(this.locationPreference.timeZone)
        }

        val pickerFrag: DateTimePickerFragment = DateTimePickerFragment(tz)
        pickerFrag.setCallback(object : DateTimePickerFragment.Callback {
            override fun onDateTimeRecurrenceSet(
                selectedDate: SelectedDate,
                hourOfDay: Int,
                minute: Int,
                recurrenceOption: SublimeRecurrencePicker.RecurrenceOption?,
                recurrenceRules: String?
            ) {
                // Only hour and minute come from this callback; the date part is whatever the
                // picker's selected date holds. The location zone is applied before the fields are
                // set, so a chosen 09:00 means 09:00 at the location rather than on the device.
                val c: Calendar = selectedDate.startDate
                if (!useDeviceTimeZone) {
                    c.timeZone = TimeZone.getTimeZone(locationPreference.timeZone)
                }
                c[Calendar.HOUR_OF_DAY] = hourOfDay
                c[Calendar.MINUTE] = minute
                // Milliseconds are truncated to whole seconds to match the units the draft uses.
                val seconds: Long = TimeUnit.MILLISECONDS.toSeconds(c.timeInMillis)
                // An end equal to the start is accepted. An end one second before the start shows
                // a toast and leaves the draft unchanged.
                if (seconds < addVisitor.startTime) {
                    Toast.makeText(context, "EndTime should greater than StartTime", Toast.LENGTH_SHORT).show()
                    return
                } else {
                    addVisitor.endTime = seconds
                    view.updateAddVisitor(addVisitor)
                }
            }

            override fun onCancelled() {
            }
        })
        val options: SublimeOptions = SublimeOptions()
        options.setPickerToShow(SublimeOptions.Picker.TIME_PICKER)
        options.setDisplayOptions(3)
        // The earliest selectable date is the current start time, converted from seconds to
        // milliseconds.
        options.setDateRange(TimeUnit.SECONDS.toMillis(this.addVisitor.startTime), Long.MIN_VALUE)
        val calendar: Calendar
        if (useDeviceTimeZone) {
            calendar = Calendar.getInstance()
        } else {
            calendar = Calendar.getInstance(TimeZone.getTimeZone(this.locationPreference.timeZone))
        }

        // The picker opens on the current end time in the same zone. An unset end of 0 opens at
        // the epoch instant in that zone.
        calendar.setTimeInMillis(TimeUnit.SECONDS.toMillis(this.addVisitor.endTime))
        options.setDateParams(calendar)
        options.setTimeParams(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false)
        val args: Bundle = Bundle()
        args.putParcelable("SUBLIME_OPTIONS", options)
        pickerFrag.setArguments(args)
        pickerFrag.setStyle(1, 0)
        // The fragment tag tells the end picker apart from the start picker in the child
        // FragmentManager.
        pickerFrag.show(this.fragment.getChildFragmentManager(), "SUBLIME_PICKER_END")
    }

    private fun showStartTimePicker(useDeviceTimeZone: Boolean) {
        val tz: TimeZone
        if (useDeviceTimeZone) {
            tz = TimeZone.getDefault()
        } else {
            tz = TimeZone.getTimeZone(this.locationPreference.timeZone)
        }

        val pickerFrag: DateTimePickerFragment = DateTimePickerFragment(tz)
        pickerFrag.setCallback(object : DateTimePickerFragment.Callback {
            override fun onDateTimeRecurrenceSet(
                selectedDate: SelectedDate,
                hourOfDay: Int,
                minute: Int,
                recurrenceOption: SublimeRecurrencePicker.RecurrenceOption?,
                recurrenceRules: String?
            ) {
                val c: Calendar = selectedDate.startDate
                if (!useDeviceTimeZone) {
                    c.timeZone = TimeZone.getTimeZone(locationPreference.timeZone)
                }
                c[Calendar.HOUR_OF_DAY] = hourOfDay
                c[Calendar.MINUTE] = minute
                // Unlike the end time picker, this one has no ordering check. A start later than
                // the end is caught only by submitVisitor.
                val seconds: Long = TimeUnit.MILLISECONDS.toSeconds(c.timeInMillis)
                addVisitor.startTime = seconds
                view.updateAddVisitor(addVisitor)
            }

            override fun onCancelled() {
            }
        })
        val options: SublimeOptions = SublimeOptions()
        options.setPickerToShow(SublimeOptions.Picker.TIME_PICKER)
        options.setDisplayOptions(3)
        // The earliest selectable date for a start is the current moment.
        options.setDateRange(System.currentTimeMillis(), Long.MIN_VALUE)
        val calendar: Calendar
        if (useDeviceTimeZone) {
            calendar = Calendar.getInstance()
        } else {
            calendar = Calendar.getInstance(TimeZone.getTimeZone(this.locationPreference.timeZone))
        }

        // Opens on the current start time, shown in the chosen zone.
        calendar.setTimeInMillis(TimeUnit.SECONDS.toMillis(this.addVisitor.startTime))
        options.setDateParams(calendar)
        options.setTimeParams(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false)
        val args: Bundle = Bundle()
        args.putParcelable("SUBLIME_OPTIONS", options)
        pickerFrag.setArguments(args)
        pickerFrag.setStyle(1, 0)
        pickerFrag.show(this.fragment.getChildFragmentManager(), "SUBLIME_PICKER_START")
    }

    /**
     * Changes the date only. The calendar keeps the hour, minute and second of the current end
     * time and replaces only the year, month and day, in the chosen zone.
     */
    private fun showEndDatePicker(useDeviceTimeZone: Boolean) {
        val calendar: Calendar
        if (useDeviceTimeZone) {
            calendar = Calendar.getInstance()
        } else {
            calendar = Calendar.getInstance(TimeZone.getTimeZone(this.locationPreference.timeZone))
        }

        calendar.setTimeInMillis(TimeUnit.SECONDS.toMillis(this.addVisitor.endTime))
        DatePickerDialog(this.fragment.hostActivity, DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            this.addVisitor.endTime = TimeUnit.MILLISECONDS.toSeconds(calendar.getTimeInMillis())
            // Moving the end before the start pulls the start down to it. For example, a start of
            // 1000 and a new end of 800 leave both at 800, so this picker never leaves the draft
            // with the end before the start.
            if (this.addVisitor.endTime < this.addVisitor.startTime) {
                this.addVisitor.startTime = this.addVisitor.endTime
            }
            this.view.updateAddVisitor(this.addVisitor)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
            .show()
    }

    private fun showStartDatePicker(useDeviceTimeZone: Boolean) {
        val calendar: Calendar
        if (useDeviceTimeZone) {
            calendar = Calendar.getInstance()
        } else {
            calendar = Calendar.getInstance(TimeZone.getTimeZone(this.locationPreference.timeZone))
        }

        // Like the end date picker, this keeps the current start's time of day and replaces only
        // the date.
        calendar.setTimeInMillis(TimeUnit.SECONDS.toMillis(this.addVisitor.startTime))
        val datePickerDialog: DatePickerDialog =
            DatePickerDialog(
            this.fragment.hostActivity, DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    calendar.set(Calendar.YEAR, year)
                    calendar.set(Calendar.MONTH, month)
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    this.addVisitor.startTime = TimeUnit.MILLISECONDS.toSeconds(calendar.getTimeInMillis())
                    // The mirror of the end date picker: a start moved past the end pushes the end
                    // up to the start.
                    if (this.addVisitor.endTime < this.addVisitor.startTime) {
                        this.addVisitor.endTime = this.addVisitor.startTime
                    }
                    this.view.updateAddVisitor(this.addVisitor)
                },calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH))

        val view: DatePicker = datePickerDialog.datePicker
        // Only the start date dialog blocks past dates; the end date dialog sets no minimum.
        view.minDate = System.currentTimeMillis()
        datePickerDialog.show()
    }


    /**
     * Sorts routed-screen results by request code: 2 is doors, 3 is schedule, 4 is time zone. A
     * result without RESULT_OK is ignored apart from the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Request code 2 matches the forResult(2) in onAddDoorsClick. A null location list leaves
        // the current locations in place.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            val locations: ArrayList<Location>? = intent!!.getParcelableArrayListExtra<Location>("EXTRA_LOCATIONS")
            if (locations != null) {
                this.addVisitor.locations = locations
            }

            this.view.updateAddVisitor(this.addVisitor)
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                // Only the schedule's uniqueId is taken from the result. The full detail is
                // fetched and replaces the draft's schedule when it arrives; a failed fetch is
                // printed and keeps the previous schedule.
                val schedule: Schedule? = intent.getParcelableExtra("EXTRA_SCHEDULE")
                if (schedule != null) {
                    // The loading indicator stays up until the request ends, whether it succeeds
                    // or fails.
                    this.view.showLoading()
                    val service: PermissionPolicyApi? =
                        Router.getService(PermissionPolicyApi::class.java, "/singleton", context)
                    service?.getScheduleDetail(schedule.uniqueId)
                        ?.applySchedulers()
                        ?.checkResult()
                        ?.doOnTerminate { this.view.hideLoading() }
                        ?.subscribe({ result ->
                            addVisitor.schedule = result.data
                            view.updateAddVisitor(addVisitor)
                        }, { throwable -> throwable.printStackTrace() })
                }
            }
        } else if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            // A missing extra is stored as an empty string, not null, for both the zone and the
            // city.
            var extra: String = intent?.getStringExtra("EXTRA_TIMEZONE") ?: ""
            this.addVisitor.timeZone = extra
            extra = intent?.getStringExtra("EXTRA_TIMEZONECITY") ?: ""
            this.addVisitor.timeZoneCity = extra
            // Only the zone id is filled in; the model is used just to turn that id into
            // utcDisplayName, after withUtcOffset has run.
            val model = CountryTimeZone(null, null, "", addVisitor.timeZone ?: "", "", null)
            model.withUtcOffset()
            this.addVisitor.utcDisplayName = model.utcDisplayName()
            this.view.updateAddVisitor(this.addVisitor)
        }
    }

    /**
     * Checks the draft in order and stops at the first failure with a toast. The order is first
     * name, last name, email, visit reason, start, end, start not after end, at least one
     * location, and a schedule when not using custom times. Nothing is sent unless every check
     * passes.
     */
    fun submitVisitor() {
        // Names are trimmed again here, so a name made only of spaces counts as empty.
        val fn: String = addVisitor.firstName.trim()
        if (fn.length == 0) {
            Toast.makeText(context, "First Name can not be empty!", Toast.LENGTH_SHORT).show()
            return
        } else {
            val ln: String = addVisitor.lastName.trim()
            if (ln.length == 0) {
                Toast.makeText(context, "Last Name can not be empty!", Toast.LENGTH_SHORT).show()
                return
            } else {
                // When a switch is off, only its own check (email or visit reason) is skipped;
                // the time, location and schedule checks and the save still run.
                run {
                    // An empty email is allowed. Only a non-empty email must pass
                    // StringUtil.isEmail.
                    if (emailValidation && addVisitor.email.length > 0) {
                        val isEmail: Boolean = StringUtil.isEmail(addVisitor.email)
                        if (!isEmail) {
                            Toast.makeText(context, "Invalid Email", Toast.LENGTH_SHORT).show()
                            return
                        }
                    }
                    val reason: String? = addVisitor.reason
                    // A null reason and an empty reason are both rejected, but only while
                    // visitReasonValidation is true.
                    if (visitReasonValidation && (reason == null || reason.isEmpty())) {
                        Toast.makeText(context, "Please choose a visit reason", Toast.LENGTH_SHORT).show()
                        return
                    } else {
                        // 0 means unset. It is what onCreate stores when the visitor has no time,
                        // and what an empty draft holds.
                        if (addVisitor.startTime == 0L) {
                            Toast.makeText(context, "Please choose start time", Toast.LENGTH_SHORT).show()
                            return
                        }

                        if (addVisitor.endTime == 0L) {
                            Toast.makeText(context, "Please choose end time", Toast.LENGTH_SHORT).show()
                            return
                        }
                        // A start equal to the end passes.
                        if (addVisitor.startTime > addVisitor.endTime) {
                            Toast.makeText(context, "EndTime should greater than StartTime", Toast.LENGTH_SHORT).show()
                            return
                        }
                        // Locations set to null or to an empty list both fail this check.
                        val locations: List<Location>? = this.addVisitor.locations
                        if (locations == null || locations.isEmpty()) {
                            Toast.makeText(context, "Please choose a Door or GarmeBex", Toast.LENGTH_SHORT).show()
                            return
                        } else {
                            val startTime: Long
                            val endTime: Long
                            val scheduleId: String?
                            if (!addVisitor.isTimeLimited) {
                                    // In schedule mode a schedule must be chosen. In custom-time
                                    // mode the schedule is not needed and its id is sent as null.
                                    if(addVisitor.schedule == null) {
                                        Toast.makeText(context, "Please choose a schedule", Toast.LENGTH_SHORT).show()
                                        return
                                    }
                                }

                                // Custom times are sent exactly as picked, in seconds.
                                if (addVisitor.isTimeLimited) {
                                    startTime = addVisitor.startTime
                                    endTime = addVisitor.endTime
                                    scheduleId = null

                                } else {
                                    // A schedule covers whole days: from 00:00:00 of the start day to 23:59:59 of the end day
                                    val schedule: ScheduleDetail? = addVisitor.schedule
                                    scheduleId = schedule?.uniqueId
                                    // Day bounds are taken in the location's zone even if the
                                    // times were picked in the device zone; TimeZone.getTimeZone
                                    // falls back to GMT for an unknown id. For example, a start at
                                    // 14:30 becomes 00:00:00 of that day, and an end at 09:15 two
                                    // days later becomes 23:59:59 of that later day. Milliseconds
                                    // need no reset because the values come from whole seconds.
                                    val calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone(this.locationPreference.timeZone))
                                    calendar.setTimeInMillis(TimeUnit.SECONDS.toMillis(this.addVisitor.startTime))
                                    calendar.set(Calendar.HOUR_OF_DAY, 0)
                                    calendar.set(Calendar.MINUTE, 0)
                                    calendar.set(Calendar.SECOND, 0)
                                    startTime = TimeUnit.MILLISECONDS.toSeconds(calendar.getTimeInMillis())
                                    calendar.setTimeInMillis(TimeUnit.SECONDS.toMillis(this.addVisitor.endTime))
                                    calendar.set(Calendar.HOUR_OF_DAY, 23)
                                    calendar.set(Calendar.MINUTE, 59)
                                    calendar.set(Calendar.SECOND, 59)
                                    endTime = TimeUnit.MILLISECONDS.toSeconds(calendar.getTimeInMillis())
                                }

                                // Only worker ids are sent as the inform list, in the draft's
                                // order.
                                val inform: ArrayList<String> = ArrayList()
                                for (worker in this.addVisitor.workers) {
                                    inform.add(worker.workerId)
                                }
                                // A null location id or type becomes an empty string in the Spot.
                                val doors: List<Spot> = this.addVisitor.locations.map { location ->
                                    Spot(location.id ?: "", location.type ?: "")
                                }
                                // Arguments are positional. visitor?.unique_id names the record to
                                // update, and the building id comes from the location preferences,
                                // not from the draft.
                                val param: AddVisitorParam = AddVisitorParam(addVisitor.firstName, addVisitor.lastName, "", "",
                                    addVisitor.phone, addVisitor.email,
                                    addVisitor.company, startTime, endTime, addVisitor.timeZone, addVisitor.reason,
                                    doors, addVisitor.credentialType, addVisitor.credentialNumber,
                                    addVisitor.remark, inform, scheduleId, addVisitor.accessAllowed, locationPreference.checkedBuildingId,
                                    visitor?.unique_id, addVisitor.pinCode)
                                // The loading indicator is hidden when the call ends, whether it
                                // succeeds or fails.
                                view.showLoading()
                                visitorRepository.updateVisitor(param)
                                    .applySchedulers()
                                    .compose(RxLifecycleUtils.bindToLifecycle<ResponseBody>(view))
                                    .doOnTerminate { this.view.hideLoading() }
                                    .subscribe(object : ToastSubscriber<ResponseBody>(context) {
                                        override fun onNext(body: ResponseBody) {
                                            // The body is parsed as raw JSON because the code
                                            // field decides how data is read. body.string()
                                            // consumes the body, so it is read only once here.
                                            val jsonElement: JsonElement = JsonParser().parse(body.string())
                                            val jsonObject: JsonObject = jsonElement.asJsonObject
                                            val codeStr: String = jsonObject.get("code").asString
                                            // Code "1" means the save succeeded. VisitorAddedEvent
                                            // is posted on the default EventBus, a toast is shown
                                            // and the host fragment is dismissed.
                                            if (codeStr == 1.toString()) {
                                                EventBus.getDefault().post(VisitorAddedEvent())
                                                Toast.makeText(context, "Successfully Saved", Toast.LENGTH_SHORT).show()
                                                fragment.dismiss()
                                            } else if (codeStr == "360000" || codeStr == "E_U_ACCESS_NFC_HAS_BOUND") {
                                                val dataStr: String = jsonObject.get("data").asJsonObject.toString()
                                                val result: NfcTransferResult = gson.fromJson<NfcTransferResult>(
                                                    dataStr,
                                                    NfcTransferResultType().type
                                                )
                                                view.showNfcTransferDialog(result)
                                            } else {
                                                // Any other code is wrapped, together with its msg,
                                                // in a RetrofitResponseException for ErrorToaster to
                                                // show.
                                                val msg: String = jsonObject.get("msg").asString
                                                appToast.handleError(RetrofitResponseException(codeStr, msg, null))
                                            }

                                        }
                                    })
                                return
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks the draft as submitted before checking it. The flag stays true even if a check then
     * fails.
     */
    fun saveVisitor() {
        this.addVisitor.isSubmitted = true
        this.submitVisitor()
    }

    /**
     * Each text handler trims the value, stores it and redraws the form, so stored fields never
     * carry leading or trailing spaces.
     */
    override fun onFirstNameChanged(newValue: String) {
        this.addVisitor.firstName = newValue.trim()
        this.view.updateAddVisitor(this.addVisitor)
    }

    /**
     * Despite its name, this handler writes the last name.
     */
    override fun onNameChanged(newValue: String) {
        this.addVisitor.lastName = newValue.trim()
        this.view.updateAddVisitor(this.addVisitor)
    }

    /**
     * Trimmed email stored here is what submitVisitor later checks with StringUtil.isEmail.
     */
    override fun onEmailChanged(newValue: String) {
        this.addVisitor.email = newValue.trim()
        this.view.updateAddVisitor(this.addVisitor)
    }

    override fun onPhoneChanged(newValue: String) {
        this.addVisitor.phone = newValue.trim()
        this.view.updateAddVisitor(this.addVisitor)
    }

    override fun onCompanyChanged(newValue: String) {
        this.addVisitor.company = newValue.trim()
        this.view.updateAddVisitor(this.addVisitor)
    }

    override fun onRemarksChanged(newValue: String) {
        this.addVisitor.remark = newValue.trim()
        this.view.updateAddVisitor(this.addVisitor)
    }

    /**
     * Opens the reason sheet preselected with currentReason as passed in. A null selection is
     * stored as null and fails the reason check while that check is on.
     */
    override fun onReasonChanged(currentReason: String?) {
        val fragment: VisitReasonDialogFragment = VisitReasonDialogFragment.newInstance(currentReason)
        fragment.listener = object : VisitReasonDialogFragment.OnReasonSelectedListener {
            override fun onReasonSelected(reason: String?) {
                addVisitor.reason = reason
                view.updateAddVisitor(addVisitor)
            }
        }
        fragment.setStyle(1, R.style.TranBottomSheet)
        fragment.show(this.fragment.getChildFragmentManager(), "REASON")
    }

    /**
     * The dialog returns only a Schedule summary. Its detail is fetched by uniqueId and replaces
     * the draft's schedule when it arrives, just as for request code 3 in onActivityResult.
     */
    override fun onScheduleSelected(scheduleDetail: ScheduleDetail?) {
        val fragment: SelectScheduleDialogFragment =
            SelectScheduleDialogFragment.newInstance(scheduleDetail?.uniqueId)
        fragment.listener = object : SelectScheduleDialogFragment.ScheduleListener {
            override fun onScheduleSelected(schedule: Schedule) {
                view.showLoading()
                val service: PermissionPolicyApi? =
                    Router.getService(PermissionPolicyApi::class.java, "/singleton", context)
                service?.getScheduleDetail(schedule.uniqueId)
                    ?.applySchedulers()
                    ?.checkResult()
                    ?.doOnTerminate { view.hideLoading() }
                    ?.subscribe({ result ->
                        addVisitor.schedule = result.data
                        view.updateAddVisitor(addVisitor)
                    }, { throwable -> throwable.printStackTrace() })
            }
        }
        fragment.setStyle(1, R.style.TranBottomSheet)
        fragment.show(this.fragment.getChildFragmentManager(), "Schedule")
    }

    /**
     * Preselects the current workers by id. The chosen list replaces the draft's workers entirely,
     * and the returned departments are not used.
     */
    override fun onInformEmployeeClick() {
        val me: ArrayList<String> = ArrayList<String>()
        for (worker in addVisitor.workers) {
            me.add(worker.workerId)
        }
        // type and option are passed through to the chooser unchanged.
        chooseUserService.showChooseUserDialog(fragment.childFragmentManager,
            ChooseUserArgs(me, type = 1, option = 3), object : UserChooserListener {
                override fun onUsersChosen(workers: MutableList<SimpleWorkerInfo>, departments: MutableList<Department>?) {
                    addVisitor.workers = workers
                    view.updateAddVisitor(addVisitor)
                }

            })
    }

    /**
     * true means custom times (time-limited). false means schedule mode, which submitVisitor
     * widens to whole days.
     */
    override fun onTimeTypeChanged(isCustomTime: Boolean) {
        addVisitor.isTimeLimited = isCustomTime
        view.updateAddVisitor(addVisitor)
    }

    /**
     * Sends the current locations as the starting selection. Request code 2 brings the answer back
     * to onActivityResult.
     */
    override fun onAddDoorsClick() {
        val request: RouteRequest = Router.build("/choose_location/location")
        val locationSet = addVisitor.locations
        request.withParcelable("mvrx:arg", ChooseLocationArgument(locationSet))
        request.withRequestCode(2)
        request.navigate(fragment)
    }

    /**
     * isTime chooses the time picker, otherwise the date picker. Both work on the draft's own
     * start value.
     */
    override fun onStartTimeClick(startTime: Long, isTime: Boolean, useDeviceTimeZone: Boolean) {
        if (isTime) {
            showStartTimePicker(useDeviceTimeZone)
        } else {
            showStartDatePicker(useDeviceTimeZone)
        }
    }

    override fun onEndTimeClick(endTime: Long, isTime: Boolean, useDeviceTimeZone: Boolean) {
        if (isTime) {
            showEndTimePicker(useDeviceTimeZone)
        } else {
            showEndDatePicker(useDeviceTimeZone)
        }
    }

    /**
     * A selection replaces the type, number and value all at once. A null number or value is
     * stored as null.
     */
    override fun onCredentialClick(credentialType: Int, credentialValue: String?) {
        val fragment: VisitCredentialDialogFragment = VisitCredentialDialogFragment.newInstance(credentialType, credentialValue)
        fragment.setStyle(1, R.style.TranBottomSheet)
        fragment.listener = object : VisitCredentialDialogFragment.OnCredentialSelectedListener {
            override fun onCredentialSelected(type: Int, number: String?, value: String?) {
                addVisitor.credentialType = type
                addVisitor.credentialNumber = number
                addVisitor.credentialValue = value
                view.updateAddVisitor(addVisitor)
            }
        }
        fragment.show(this.fragment.getChildFragmentManager(), "CREDENTIAL")
    }

    /**
     * The current zone and city preselect the chooser. Request code 4 sends the answer to
     * onActivityResult.
     */
    override fun onTimeZoneClick() {
        val request: RouteRequest = Router.build("/visitor/choose_timezone")
        request.withString("EXTRA_DEFAULT_TIMEZONE", addVisitor.timeZone)
        request.withString("EXTRA_DEFAULT_TIMEZONECITY", addVisitor.timeZoneCity)
        request.withRequestCode(4)
        request.navigate(fragment)
    }

    /**
     * A null PIN opens the dialog empty. The length is whatever loadPinCodeLength last stored, or
     * the draft's initial value if that request has not returned yet.
     */
    override fun onPinCodeClick() {
        val fragment: PinCodeDialogFragment =
            PinCodeDialogFragment.newInstance(addVisitor.pinCode ?: "", addVisitor.pinCodeLength)
        fragment.setListener(object : PinCodeDialogFragment.Listener {
            override fun onPinCodeSet(pinCodeValue: String) {
                addVisitor.pinCode = pinCodeValue
                view.updateAddVisitor(addVisitor)
            }
        })
        fragment.show(this.fragment.getChildFragmentManager(), "PIN_CODE")
    }

    /**
     * Switches only the visit reason check in submitVisitor; the draft is not changed.
     */
    override fun onStatusChanged(isActive: Boolean) {
        visitReasonValidation = isActive
    }

    /**
     * Removes the tapped worker by equality. A worker not in the list changes nothing, but the
     * view is still redrawn.
     */
    override fun onWorkerClick(info: SimpleWorkerInfo) {
        addVisitor.workers.remove(info)
        view.updateAddVisitor(addVisitor)
    }

    /**
     * Builds a fresh draft on each call and fills it from visitor when one is set.
     * loadPinCodeLength runs in both cases, and the view is drawn once synchronously before any
     * async result arrives.
     */
    override fun onCreate() {
        super.onCreate()
        addVisitor = AddVisitorData()
        val detail = visitor
        if (detail != null) {
            // Missing text fields become empty strings, and missing times become 0, which
            // submitVisitor treats as unset.
            addVisitor.firstName = detail.first_name ?: ""
            addVisitor.lastName = detail.last_name ?: ""
            addVisitor.phone = detail.mobile_phone ?: ""
            addVisitor.email = detail.email ?: ""
            addVisitor.reason = detail.visit_reason
            addVisitor.company = detail.visitor_company ?: ""
            addVisitor.startTime = detail.start_time ?: 0L
            addVisitor.endTime = detail.end_time ?: 0L
            addVisitor.remark = detail.remarks
            // Only whether a password exists is kept, not the password itself.
            addVisitor.hasPassword = !TextUtils.isEmpty(detail.password)
            addVisitor.timeZone = detail.time_zone ?: ""
            val timezonemodel: CountryTimeZone = CountryTimeZone(null, null, "", detail.time_zone ?: "", "", null)
            timezonemodel.withUtcOffset()
            addVisitor.utcDisplayName = timezonemodel.utcDisplayName()
            // Visitors with status 4 or 6 start with no credential (type 0, null value). Otherwise
            // the type and value are copied. credentialNumber is null in both branches.
            if (detail.status == 4 || detail.status == 6) {
                addVisitor.credentialNumber = null
                addVisitor.credentialValue = null
                addVisitor.credentialType = 0
            } else {
                addVisitor.credentialNumber = null
                addVisitor.credentialType = detail.credential_type ?: 0
                addVisitor.credentialValue = detail.credential_value
            }

            // Each inform user becomes a SimpleWorkerInfo, with name used for two fields and null
            // parts turned into empty strings.
            val workers: MutableList<SimpleWorkerInfo> = ArrayList()
            val informUsers = detail.inform_user
            if (informUsers != null) {
                for (user in informUsers) {
                    workers.add(
                        SimpleWorkerInfo(
                            user.id ?: "", user.name ?: "", user.name ?: "",
                            user.first_name ?: "",
                            user.last_name ?: "",
                            user.avatar ?: ""
                        )
                    )
                }
            }
            addVisitor.workers = workers
            val locationList: ArrayList<Location> = arrayListOf()
            val spotDetails = detail.spot_details
            if (spotDetails != null) {
                // Each spot becomes a Location carrying its id, name, type and, when present, the
                // door type.
                for (spot in spotDetails) {
                    locationList.add(
                        Location(spot.spotId, spot.spotName, spot.spotType, doorType = spot.location?.doorType)
                    )
                }
            }
            addVisitor.locations = locationList
            // A visitor without schedule_detail is treated as custom-time, and the default
            // schedule is then fetched as a preset for schedule mode.
            addVisitor.isTimeLimited = detail.schedule_detail == null
            addVisitor.schedule = detail.schedule_detail
            if (addVisitor.isTimeLimited) {
                loadDefaultSchedule()
            }
        }
        // Runs for new and existing visitors alike; its result redraws the form again when it
        // arrives.
        loadPinCodeLength()
        view.updateAddVisitor(addVisitor)
    }

    /**
     * Switches only the email format check in submitVisitor; the draft is not changed.
     */
    override fun onNameSwitchChanged(value: Boolean) {
        emailValidation = value
    }

}
