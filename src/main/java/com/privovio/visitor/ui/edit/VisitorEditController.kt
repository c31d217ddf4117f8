/*
 * Builds the scrollable form for editing a visitor as an ordered list of Epoxy models: name,
 * credential, locations, PIN code, reason, access time, time zone and, once expanded, optional
 * contact fields and the workers to notify. Every row is drawn from the AddVisitorData held by the
 * controller. Every user action is forwarded to the nullable EditCallback instead of being written
 * back here, so new values show only after the owner passes data back through setAddVisitor. The
 * context, location preferences and visitor data must all be set before a content build runs. The
 * only other state that changes here is the expand flag for the optional section, which its two
 * toggle rows flip before asking for a rebuild.
 */
package com.privovio.visitor.ui.edit

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import com.airbnb.epoxy.EpoxyModel
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.basebusiness.result.TextWatcherAdapter
import com.privovio.basebusiness.ui.model.AddItemNewModel
import com.privovio.basebusiness.ui.model.AddItemNewModelBuilderImpl
import com.privovio.basebusiness.ui.model.EditItemEpoxyModel
import com.privovio.basebusiness.ui.model.ItemModel
import com.privovio.basebusiness.ui.model.ItemEpoxyModel
import com.privovio.basebusiness.ui.model.SpaceEpoxyModel
import com.privovio.data.models.permission.ScheduleDetail
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.library.epoxy.MultiStatusSwipeController
import com.privovio.library.ui.base.ModelClickListener
import com.privovio.visitor.ColorIds
import com.privovio.visitor.StringResources
import com.privovio.visitor.ViewIds
import com.privovio.visitor.data.local.CredentialNameUtil
import com.privovio.visitor.ui.add.AddMoreModel
import com.privovio.visitor.ui.add.AddVisitorData
import com.privovio.visitor.ui.add.HintMoreModel
import com.privovio.visitor.ui.add.InformEmployeeModel
import com.privovio.visitor.ui.add.NameItemModel
import com.privovio.visitor.ui.add.TimeZonePromptModel
import com.privovio.visitor.ui.add.TimeTypeModel
import com.privovio.visitor.ui.add.VisitorViewModel
import com.privovio.visitor.ui.base.TimeItemModel
import java.util.Locale
import java.util.TimeZone

/**
 * buildContentModels supplies the models for the content state, and each model is added in
 * sequence, so the order of blocks below is the order on screen.
 */
class VisitorEditController : MultiStatusSwipeController() {

    /**
     * Used for dp conversion and string lookup during builds; it must be assigned before the first
     * content build or the lateinit access throws.
     */
    lateinit var context: Context
    /**
     * Its timeZone is the site zone that is compared with the device default zone to decide
     * whether a zone prompt row or a site zone label is shown.
     */
    lateinit var locationPreference: LocationPreferences
    lateinit var credentialNameUtil: CredentialNameUtil

    /**
     * Read both during builds and inside click handlers at click time, so handlers always see
     * whichever object setAddVisitor stored last.
     */
    private lateinit var addVisitor: AddVisitorData
    /**
     * While null, every row event is dropped by the safe calls.
     */
    var callback: EditCallback? = null

    /**
     * Passed as is to the time rows and as the last argument of both time-click callbacks.
     */
    private var isSystemTimeZone = false
    /**
     * false keeps the optional section collapsed behind an AddMoreModel row; true shows the
     * contact fields, the workers and a HintMoreModel row that collapses it again.
     */
    private var showMore = false

    override fun buildContentModels() {

        SpaceEpoxyModel().apply {
            id("top space")
            setHeight(AppUtils.dpToPixels(context, 18f))
            setBackgroundColor(ColorIds.white)
            spanSizeOverride(FULL_SIZE)
        }.addTo(this)

        // Edits and both toggles go straight to the callback; the model receives only the stored
        // first and last names.
        NameItemModel().apply {
            id("name")
            spanSizeOverride(FULL_SIZE)
            firstName(addVisitor.firstName)
            lastName(addVisitor.lastName)
            firstNameChangedListener {
                callback?.onFirstNameChanged(it)
            }
            statusChangedListener {
                callback?.onStatusChanged(it)
            }
            nameChangedListener {
                callback?.onNameChanged(it)
            }
            nameSwitchListener {
                callback?.onNameSwitchChanged(it)
            }
        }.addTo(this)

        // TextUtils.isEmpty treats null and empty alike, so either gives a blank value; a value of
        // ab12 shows as NFC(AB12), upper-cased with the device locale.
        val nfcText = if (!TextUtils.isEmpty(addVisitor.credentialValue)) {
            "NFC(${addVisitor.credentialValue?.uppercase(Locale.getDefault())})"
        } else {
            ""
        }

        ItemEpoxyModel().apply {
            id("credential")
            setSpanSizeLookup(FULL_SIZE)
            setKeyRes(StringResources.visitor_add_credential)
            setValueRes(StringResources.visitor_item_choose)
            setHideArrow(false)
            setSwipeEnable(false)
            setMarginRight(true)
            setValue(nfcText)
            // Hands the stored credential type and value to the callback; nothing here changes
            // them.
            setListener(object : ModelClickListener<ItemModel>() {
                override fun handleClick(model: ItemModel?) {
                    callback?.onCredentialClick(addVisitor.credentialType, addVisitor.credentialValue)
                }
            })
        }.addTo(this)

        // 分割线
        SpaceEpoxyModel().apply {
            id("location space")
            setHeight(AppUtils.dpToPixels(context, 10f))
            setBackgroundColor(ColorIds.space)
            spanSizeOverride(FULL_SIZE)
        }.addTo(this)

        // Every location whose type is exactly door counts toward doorCount; every other type
        // counts toward garmeBexCount.
        var doorCount = 0
        var garmeBexCount = 0
        addVisitor.locations.forEach {
            if (it.type == "door") {
                doorCount++
            } else {
                garmeBexCount++
            }
        }
        // Example: 2 doors and 3 other locations give "3 Door Groups, 2 Doors"; 3 doors alone give
        // "3 Door"; no locations give an empty hint.
        val locationHint = if (doorCount == 0 && garmeBexCount != 0) {
            "$garmeBexCount Door Groups"
        } else if (garmeBexCount == 0 && doorCount != 0) {
            "$doorCount Door"
        } else if (doorCount != 0 && garmeBexCount != 0) {
            "$garmeBexCount Door Groups, $doorCount Doors"
        } else {
            ""
        }
        // Keyed by setSequence instead of id; the hint summarises the location counts and a tap
        // only calls onAddDoorsClick.
        AddItemNewModelBuilderImpl().apply {
            setSequence("add doors")
            spanSizeOverride(FULL_SIZE)
            setShowDivider(false)
            setText("Locations")
            setHint(locationHint)
            setListener(object : ModelClickListener<AddItemNewModel>() {
                override fun handleClick(model: AddItemNewModel?) {
                    callback?.onAddDoorsClick()
                }
            })
        }.addTo(this)

        // 分割线
        SpaceEpoxyModel().apply {
            id("pinCode space")
            setHeight(AppUtils.dpToPixels(context, 10f))
            setBackgroundColor(ColorIds.space)
            spanSizeOverride(FULL_SIZE)
        }.addTo(this)

        // Appends one bullet per PIN digit; a pinCodeLength of zero or less makes the range empty
        // and leaves the string empty.
        val builder = java.lang.StringBuilder()
        (1..addVisitor.pinCodeLength).forEach { _ ->
            builder.append("●")
        }

        // With pinCodeLength 6, a stored PIN or an auto PIN shows six bullets, their count taken
        // from the length and not from the PIN itself; no PIN and no auto PIN shows "6 digit
        // code".
        val pinCodeText = if (TextUtils.isEmpty(addVisitor.pinCode)) {
            if (addVisitor.isAutoPinCode) {
                builder.toString()
            } else {
                "${addVisitor.pinCodeLength} digit code"
            }
        } else {
            builder.toString()
        }

        ItemEpoxyModel().apply {
            id("pinCode")
            setSpanSizeLookup(FULL_SIZE)
            setKeyRes(StringResources.visitor_add_pin_code)
            setValue(pinCodeText)
            setValueRes(StringResources.visitor_item_set)
            setHideArrow(false)
            setSwipeEnable(false)
            setMarginRight(true)
            setListener(object : ModelClickListener<ItemModel>() {
                override fun handleClick(model: ItemModel?) {
                    callback?.onPinCodeClick()
                }
            })
        }.addTo(this)


        // 分割线
        SpaceEpoxyModel().apply {
            id("reason space")
            setHeight(AppUtils.dpToPixels(context, 10f))
            setBackgroundColor(ColorIds.space)
            spanSizeOverride(FULL_SIZE)
        }.addTo(this)

        // reason
        ItemEpoxyModel().apply {
            id("reason")
            setSpanSizeLookup(FULL_SIZE)
            setKeyRes(StringResources.visitor_add_reason)
            setValue(addVisitor.reason)
            setHideArrow(false)
            setSwipeEnable(false)
            setMarginRight(true)
            // A tap reports the reason that is currently stored to the callback.
            setListener(object : ModelClickListener<ItemModel>() {
                override fun handleClick(model: ItemModel?) {
                    callback?.onReasonChanged(addVisitor.reason)
                }
            })
        }.addTo(this)

        // 分割线
        SpaceEpoxyModel().apply {
            id("time space")
            setHeight(AppUtils.dpToPixels(context, 10f))
            setBackgroundColor(ColorIds.space)
            spanSizeOverride(FULL_SIZE)
        }.addTo(this)

        // time type selector
        TimeTypeModel().apply {
            id("time type")
            spanSizeOverride(FULL_SIZE)
            customTime(addVisitor.isTimeLimited)
            listener(object : TimeTypeModel.TimeTypeListener {
                override fun onScheduleType() {
                    callback?.onTimeTypeChanged(false)
                }

                override fun onCustomType() {
                    callback?.onTimeTypeChanged(true)
                }
            })
        }.addTo(this)

        // time hint
        val timeZone = locationPreference.timeZone
        // A time-limited visit gets explicit start and finish rows; otherwise the schedule row
        // below is used. Both branches use the id time, which works because only one of them runs
        // per build.
        if (addVisitor.isTimeLimited) {
            TimeItemModel().apply {
                id("time")
                spanSizeOverride(FULL_SIZE)
                setIsSystemTimeZone(isSystemTimeZone)
                // Both time clicks send the stored time, isTimeLimited as the custom-time
                // argument, and isSystemTimeZone.
                setStartTimeClick {
                    callback?.onStartTimeClick(
                        addVisitor.startTime,
                        addVisitor.isTimeLimited,
                        isSystemTimeZone
                    )
                }
                setFinishTimeClick {
                    callback?.onEndTimeClick(
                        addVisitor.endTime,
                        addVisitor.isTimeLimited,
                        isSystemTimeZone
                    )
                }
                setEditable(true)
                setStartTime(addVisitor.startTime)
                setFinishTime(addVisitor.endTime)
            }.addTo(this)

            val timeZoneId = TimeZone.getDefault()
            // The prompt appears only when the site zone id differs from the device default, for
            // example a site in America/New_York on a device set to Europe/London.
            if (!TextUtils.equals(timeZone, timeZoneId.id)) {
                TimeZonePromptModel().apply {
                    id("time zone prompt")
                    timeZone(timeZone)
                    spanSizeOverride(FULL_SIZE)
                }.addTo(this)
            }
        } else {
            EditScheduleModel().apply {
                id("time")
                spanSizeOverride(FULL_SIZE)
                isSystemTimeZone(isSystemTimeZone)
                startTime(addVisitor.startTime)
                endTime(addVisitor.endTime)
                editAble(true)
                val timeZoneId = TimeZone.getDefault()
                // null when the site zone matches the device zone, so the model receives a site
                // zone only when the two differ.
                siteTimeZone(if (TextUtils.equals(timeZone, timeZoneId.id)) null else timeZone)
                setOnStartClick {
                    callback?.onStartTimeClick(
                        addVisitor.startTime,
                        addVisitor.isTimeLimited,
                        isSystemTimeZone
                    )
                }
                setOnEditClick {
                    callback?.onEndTimeClick(
                        addVisitor.endTime,
                        addVisitor.isTimeLimited,
                        isSystemTimeZone
                    )
                }
                // The schedule row reports the stored schedule on click, which the callback
                // signature allows to be null.
                schedule(addVisitor.schedule)
                setOnScheduleClick {
                    callback?.onScheduleSelected(addVisitor.schedule)
                }
            }.addTo(this)
        }

        // 分割线
        SpaceEpoxyModel().apply {
            id("white space")
            setHeight(AppUtils.dpToPixels(context, 20f))
            setBackgroundColor(ColorIds.white)
            spanSizeOverride(FULL_SIZE)
        }.addTo(this)

        // 分割线
        SpaceEpoxyModel().apply {
            id("divider")
            setHeight(AppUtils.dpToPixels(context, 1f))
            setBackgroundColor(ColorIds.space)
            spanSizeOverride(FULL_SIZE)
        }.addTo(this)

        // Shows addVisitor.timeZone, a field of the visitor data that is separate from the site
        // zone read from locationPreference.
        ItemEpoxyModel().apply {
            id("timeZoneSelect")
            setSpanSizeLookup(FULL_SIZE)
            setKeyRes(StringResources.visitor_add_timezone)
            setValue(addVisitor.timeZone)
            setHideArrow(false)
            setSwipeEnable(false)
            setMarginRight(false)
            setListener(object : ModelClickListener<ItemModel>() {
                override fun handleClick(model: ItemModel?) {
                    callback?.onTimeZoneClick()
                }
            })
        }.addTo(this)

        if (!showMore) {
            AddMoreModel().apply {
                id("add more")
                spanSizeOverride(FULL_SIZE)
                // Flips the flag and rebuilds, so the optional section replaces this row.
                setAddClick {
                    showMore = !showMore
                    requestModelBuild()
                }
            }.addTo(this)
        } else {
            SpaceEpoxyModel().apply {
                id("more information space")
                setHeight(AppUtils.dpToPixels(context, 10f))
                setBackgroundColor(ColorIds.space)
                spanSizeOverride(FULL_SIZE)
            }.addTo(this)

            // phone
            EditItemEpoxyModel().apply {
                id("phone")
                spanSizeOverride(FULL_SIZE)
                // key gets the stored phone and value gets the localized label plus "(Optional)";
                // each change sends the whole field text to the callback, and the email, company
                // and remarks rows below follow the same pattern.
                inputType(InputType.TYPE_CLASS_PHONE)
                key(addVisitor.phone)
                value("${context.getString(StringResources.visitor_add_phone)} (Optional)")
                textWatcher(TextWatcherAdapter().apply {
                    doAfterTextChanged {
                        callback?.onPhoneChanged(it.toString())
                    }
                })
            }.addTo(this)

            // email
            EditItemEpoxyModel().apply {
                id("email")
                inputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                spanSizeOverride(FULL_SIZE)
                value("${context.getString(StringResources.visitor_add_email)} (Optional)")
                key(addVisitor.email)
                textWatcher(TextWatcherAdapter().apply {
                    doAfterTextChanged {
                        callback?.onEmailChanged(it.toString())
                    }
                })
            }.addTo(this)


            // company
            EditItemEpoxyModel().apply {
                id("company")
                spanSizeOverride(FULL_SIZE)
                value("${context.getString(StringResources.visitor_add_company)} (Optional)")
                key(addVisitor.company)
                textWatcher(TextWatcherAdapter().apply {
                    doAfterTextChanged {
                        callback?.onCompanyChanged(it.toString())
                    }
                })
            }.addTo(this)


            // Remarks
            EditItemEpoxyModel().apply {
                id("remarks")
                spanSizeOverride(FULL_SIZE)
                value("${context.getString(StringResources.visitor_add_remarks)} (Optional)")
                key(addVisitor.remark)
                textWatcher(TextWatcherAdapter().apply {
                    doAfterTextChanged {
                        callback?.onRemarksChanged(it.toString())
                    }
                })
            }.addTo(this)


            // Computed once so that the header row's empty state and the worker rows below agree.
            val empty = addVisitor.workers.isEmpty()
            InformEmployeeModel().apply {
                id("inform employee")
                spanSizeOverride(FULL_SIZE)
                empty(empty)
                onClick {
                    callback?.onInformEmployeeClick()
                }
            }.addTo(this)

            if (!empty) {
                addVisitor.workers.forEach {
                    VisitorViewModel().apply {
                        // Worker ids double as model ids, so each worker needs a distinct workerId
                        // to keep the model ids unique.
                        id(it.workerId)
                        // One grid column per worker, so several workers can share a row, unlike
                        // the full-width rows elsewhere.
                        spanSizeOverride(SINGLE_SIZE)
                        // A null avatar is passed on as an empty string.
                        setAvatar(it.workerAvatar ?: "")
                        setName(it.showName)
                        setFirstName(it.showFirstName)
                        setLastName(it.showLastName)
                        // Delete taps are handled by a NotifyWorkerSelected built from this worker
                        // and this controller.
                        setDeleteClick(NotifyWorkerSelected(it, this@VisitorEditController))
                    }.addTo(this)
                }
            }

            // Always the last row while expanded; a tap collapses the section back to the
            // AddMoreModel row.
            HintMoreModel().apply {
                id("hint more")
                spanSizeOverride(FULL_SIZE)
                onClick {
                    showMore = !showMore
                    requestModelBuild()
                }
            }.addTo(this)
        }

    }

    /**
     * Every item id maps to the same swipe layout resource.
     */
    override fun getSwipeLayoutResourceId(id: Long): Int {
        return ViewIds.swipeLayout
    }

    /**
     * Replaces the data wholesale, then calls showContent(true) from the base controller; the
     * field must be set this way before any content build, since buildContentModels reads it.
     */
    fun setAddVisitor(addVisitor: AddVisitorData) {
        this.addVisitor = addVisitor
        showContent(true)
    }

    companion object {
        // occupies a single grid column
        private val SINGLE_SIZE: EpoxyModel.SpanSizeOverrideCallback =
            EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 1 }

        // spans the whole row
        private val FULL_SIZE: EpoxyModel.SpanSizeOverrideCallback =
            EpoxyModel.SpanSizeOverrideCallback { totalSpanCount, _, _ -> totalSpanCount }
    }


    /**
     * Receives every user action from the rows. The controller never writes to addVisitor, so a
     * change reaches the form only through data the implementer stores and passes back to
     * setAddVisitor.
     */
    interface EditCallback {

        fun onScheduleSelected(schedule: ScheduleDetail?)

        fun onNameSwitchChanged(enable: Boolean)

        fun onStatusChanged(status: Boolean)

        fun onAddDoorsClick()

        fun onPinCodeClick()

        fun onReasonChanged(reason: String?)

        /**
         * isCustomTime receives addVisitor.isTimeLimited from both time branches, and endTime on
         * the next method follows the same rule.
         */
        fun onStartTimeClick(startTime: Long, isCustomTime: Boolean, isSystemTimeZone: Boolean)

        fun onEndTimeClick(endTime: Long, isCustomTime: Boolean, isSystemTimeZone: Boolean)

        fun onTimeZoneClick()

        fun onFirstNameChanged(firstName: String)

        fun onNameChanged(name: String)

        fun onPhoneChanged(phone: String)

        fun onEmailChanged(email: String)

        fun onCompanyChanged(company: String)

        fun onRemarksChanged(remarks: String)

        fun onTimeTypeChanged(isCustomTime: Boolean)

        fun onInformEmployeeClick()

        /**
         * credentialValue may be null or empty when no credential has been set.
         */
        fun onCredentialClick(credentialType: Int, credentialValue: String?)

        fun onWorkerClick(worker: SimpleWorkerInfo)
    }
}
