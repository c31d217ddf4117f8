/*
 * Builds the add-visitor screen as an Epoxy list from one AddVisitorData: a title, name,
 * credential, locations, pin code, reason, a time section, a time zone row, and a collapsible
 * block of optional fields and workers. setAddVisitor must run before any build, because
 * buildContentModels reads the lateinit addVisitor throughout, and context, credentialNameUtil and
 * locationPreference must also be assigned first. Taps and text edits go out through Callback and
 * are not written back here. The only state this controller changes is addVisitor.isTimeLimited
 * and its own showMore flag, each followed by requestModelBuild so the list is rebuilt from the
 * new values.
 */
package com.privovio.visitor.ui.add

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import com.airbnb.epoxy.EpoxyModel
import com.privovio.basebusiness.helpers.AppUtils.dpToPixels
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.basebusiness.result.TextWatcherAdapter
import com.privovio.basebusiness.ui.model.AddItemNewModel
import com.privovio.basebusiness.ui.model.AddItemNewModelBuilderImpl
import com.privovio.basebusiness.ui.model.AddTitleModelBuilderImpl
import com.privovio.basebusiness.ui.model.EditItemEpoxyModel
import com.privovio.basebusiness.ui.model.ItemEpoxyModel
import com.privovio.basebusiness.ui.model.ItemModel
import com.privovio.basebusiness.ui.model.SpaceEpoxyModel
import com.privovio.data.models.permission.ScheduleDetail
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.library.epoxy.MultiStatusSwipeController
import com.privovio.library.ui.base.ModelClickListener
import com.privovio.visitor.ColorIds.space
import com.privovio.visitor.ColorIds.white
import com.privovio.visitor.StringResources.visitor_add
import com.privovio.visitor.StringResources.visitor_add_company
import com.privovio.visitor.StringResources.visitor_add_credential
import com.privovio.visitor.StringResources.visitor_add_email
import com.privovio.visitor.StringResources.visitor_add_phone
import com.privovio.visitor.StringResources.visitor_add_pin_code
import com.privovio.visitor.StringResources.visitor_add_reason
import com.privovio.visitor.StringResources.visitor_add_remarks
import com.privovio.visitor.StringResources.visitor_add_timezone
import com.privovio.visitor.StringResources.visitor_item_choose
import com.privovio.visitor.StringResources.visitor_item_set
import com.privovio.visitor.ViewIds
import com.privovio.visitor.data.local.CredentialNameUtil
import com.privovio.visitor.ui.base.TimeItemModel
import com.privovio.visitor.ui.edit.EditScheduleModel
import java.util.TimeZone

class VisitorAddController : MultiStatusSwipeController() {
    /**
     * Used to convert dp to pixels for every spacer and to resolve the optional field labels, so
     * it must be set before the first build.
     */
    lateinit var context: Context
    lateinit var credentialNameUtil: CredentialNameUtil
    lateinit var locationPreference: LocationPreferences

    var callback: Callback? = null

    /**
     * Read on every build and shared with the caller, who supplies it through setAddVisitor;
     * reading it before that call throws UninitializedPropertyAccessException.
     */
    private lateinit var addVisitor: AddVisitorData
    /**
     * Passed unchanged to TimeItemModel, EditScheduleModel and both time click callbacks.
     */
    private var isSystemTimeZone: Boolean = false
    /**
     * Switched by AddMoreModel to expand and by HintMoreModel to collapse; it is not part of
     * addVisitor, so the expansion state lasts only as long as this controller.
     */
    private var showMore: Boolean = false

    /**
     * Models appear in the order they are added, and each id must be distinct within one build;
     * the worker cells below take their ids from workerId for that reason.
     */
    override fun buildContentModels() {
        add(AddTitleModelBuilderImpl().apply {
            id("title")
            titleRes(visitor_add)
            spanSizeOverride(FULL_SIZE)
        })
        // The name cell only reports changes through callbacks; the first and last names shown
        // come back from addVisitor on the next build.
        add(NameItemModel().apply {
            id("name")
            spanSizeOverride(FULL_SIZE)
            firstName(addVisitor.firstName)
            lastName(addVisitor.lastName)
            firstNameChangedListener { name ->
                callback?.onFirstNameChanged(name)
            }
            statusChangedListener { visible ->
                callback?.onNameVisibilityChanged(visible)
            }
            nameChangedListener { name ->
                callback?.onNameChanged(name)
            }
            nameSwitchListener { focused ->
                callback?.onNameFocusChanged(focused)
            }
        })
        add(ItemEpoxyModel().apply {
            id("credential")
            spanSizeOverride(FULL_SIZE)
            setKeyRes(visitor_add_credential)
            setValueRes(visitor_item_choose)
            setHideArrow(false)
            setSwipeEnable(false)
            setMarginRight(true)
            // The label is built from credentialType and credentialNumber, while the click below
            // passes credentialValue, so these fields are read separately.
            setValue(credentialNameUtil.getCredentialLabel(addVisitor.credentialType, addVisitor.credentialNumber))
            setListener(object : ModelClickListener<ItemModel>() {
                override fun handleClick(model: ItemModel?) {
                    callback?.onCredentialClick(addVisitor.credentialType, addVisitor.credentialValue)
                }
            })
        })

        add(SpaceEpoxyModel().apply {
            id("location space")
            setHeight(dpToPixels(context, 10f))
            setBackgroundColor(space)
            spanSizeOverride(FULL_SIZE)
        })

        // Any location whose type is exactly "door" counts as a device, and every other type
        // counts as a group. For example, 2 doors and 3 others give "3 Door Groups, 2 Doors", 1
        // door alone gives "1 Door", and an empty list leaves the hint as an empty string.
        var doorsStr = ""
        var devices = 0
        var groups = 0
        addVisitor.locations.forEach {
            if (it.type == "door") devices++ else groups++
        }
        if (devices == 0 && groups != 0) {
            doorsStr = "$groups Door Groups"
        } else if (groups == 0 && devices != 0) {
            doorsStr = "$devices Door"
        } else if (devices != 0 && groups != 0) {
            doorsStr = "$groups Door Groups, $devices Doors"
        }
        add(AddItemNewModelBuilderImpl().apply {
            id("add doors")
            spanSizeOverride(FULL_SIZE)
            setShowDivider(false)
            setText("Locations")
            setHint(doorsStr)
            setListener(object : ModelClickListener<AddItemNewModel>() {
                override fun handleClick(model: AddItemNewModel?) {
                    callback?.onAddDoorsClick()
                }
            })
        })

        add(SpaceEpoxyModel().apply {
            id("pinCode space")
            setHeight(dpToPixels(context, 10f))
            setBackgroundColor(space)
            spanSizeOverride(FULL_SIZE)
        })

        // One bullet is added per digit of pinCodeLength, so a length of 6 gives six bullets, and
        // a length of zero or less gives an empty string.
        val pinStr = StringBuilder()
        repeat(addVisitor.pinCodeLength) {
            pinStr.append("●")
        }
        // Only when no pin code is stored and auto generation is off does the row show a prompt
        // such as "6 digit code". In every other case it shows the bullets, so the pin digits are
        // never displayed.
        var pinCode = if (TextUtils.isEmpty(addVisitor.pinCode)) {
            if (!addVisitor.isAutoPinCode) {
                "${addVisitor.pinCodeLength} digit code"
            } else {
                pinStr.toString()
            }
        } else {
            pinStr.toString()
        }

        add(ItemEpoxyModel().apply {
            id("pinCode")
            spanSizeOverride(FULL_SIZE)
            setKeyRes(visitor_add_pin_code)
            setValue(pinCode)
            setValueRes(visitor_item_set)
            setHideArrow(false)
            setSwipeEnable(false)
            setMarginRight(true)
            setListener(object : ModelClickListener<ItemModel>() {
                override fun handleClick(model: ItemModel?) {
                    callback?.onPinCodeClick()
                }
            })
        })
        add(SpaceEpoxyModel().apply {
            id("reason space")
            setHeight(dpToPixels(context, 10f))
            setBackgroundColor(space)
            spanSizeOverride(FULL_SIZE)
        })
        add(ItemEpoxyModel().apply {
            id("reason")
            spanSizeOverride(FULL_SIZE)
            setKeyRes(visitor_add_reason)
            setValue(addVisitor.reason)
            setHideArrow(false)
            setSwipeEnable(false)
            setMarginRight(true)
            setListener(object : ModelClickListener<ItemModel>() {
                override fun handleClick(model: ItemModel?) {
                    callback?.onReasonClick(addVisitor.reason)
                }
            })
        })
        add(SpaceEpoxyModel().apply {
            id("time space")
            setHeight(dpToPixels(context, 10f))
            setBackgroundColor(space)
            spanSizeOverride(FULL_SIZE)
        })
        // The listener writes isTimeLimited straight into the shared addVisitor and rebuilds,
        // which swaps the section below between TimeItemModel and EditScheduleModel.
        add(TimeTypeModel().apply {
            id("time type")
            spanSizeOverride(FULL_SIZE)
            customTime(addVisitor.isTimeLimited)
            listener(object : TimeTypeModel.TimeTypeListener {
                override fun onScheduleType() {
                    addVisitor.isTimeLimited = false
                    requestModelBuild()
                }

                override fun onCustomType() {
                    addVisitor.isTimeLimited = true
                    requestModelBuild()
                }
            })
        })
        // This is the site's zone id from preferences, compared below with the device default id;
        // it is separate from addVisitor.timeZone, which the time zone row shows.
        val timeZone = locationPreference.timeZone
        if (addVisitor.isTimeLimited) {
            add(TimeItemModel().apply {
                id("time")
                spanSizeOverride(FULL_SIZE)
                setIsSystemTimeZone(isSystemTimeZone)
                // Both time clicks pass the current isTimeLimited, so the host can tell which mode
                // the picked time belongs to.
                setStartTimeClick {
                    callback?.onStartTimeClick(addVisitor.startTime, addVisitor.isTimeLimited, isSystemTimeZone)
                }
                setFinishTimeClick {
                    callback?.onEndTimeClick(addVisitor.endTime, addVisitor.isTimeLimited, isSystemTimeZone)
                }
                setEditable(true)
                setStartTime(addVisitor.startTime)
                setFinishTime(addVisitor.endTime)
            })

            val defaultTimeZone = TimeZone.getDefault()
            // This prompt is added only on the time-limited path. The unlimited path passes the
            // zone to EditScheduleModel instead.
            if (!TextUtils.equals(timeZone, defaultTimeZone.id)) {
                add(TimeZonePromptModel().apply {
                    id("time zone prompt")
                    timeZone(timeZone)
                    spanSizeOverride(FULL_SIZE)
                })
            }
        } else {
            add(EditScheduleModel().apply {
                id("time")
                spanSizeOverride(FULL_SIZE)
                isSystemTimeZone(isSystemTimeZone)
                startTime(addVisitor.startTime)
                endTime(addVisitor.endTime)
                editAble(true)
                // When the site zone id equals the device's, for example both "Europe/Berlin",
                // null is passed, and otherwise the site id is passed.
                val defaultTimeZone = TimeZone.getDefault()
                siteTimeZone(
                    if (TextUtils.equals(timeZone, defaultTimeZone.id)) null
                    else timeZone
                )
                setOnStartClick {
                    callback?.onStartTimeClick(addVisitor.startTime, addVisitor.isTimeLimited, isSystemTimeZone)
                }
                setOnEditClick {
                    callback?.onEndTimeClick(addVisitor.endTime, addVisitor.isTimeLimited, isSystemTimeZone)
                }
                // The schedule comes from addVisitor, and the click hands back that same value,
                // which may be null, to the host.
                schedule(addVisitor.schedule)
                setOnScheduleClick {
                    callback?.onScheduleSelected(addVisitor.schedule)
                }
            })
        }
        // A 20 dp white gap followed by a 1 dp bar in the space color visually ends the time
        // section before the time zone row.
        add(SpaceEpoxyModel().apply {
            id("white space")
            setBackgroundColor(white)
            setHeight(dpToPixels(context, 20f))
            spanSizeOverride(FULL_SIZE)
        })
        add(SpaceEpoxyModel().apply {
            id("divider")
            setBackgroundColor(space)
            setHeight(dpToPixels(context, 1f))
            spanSizeOverride(FULL_SIZE)
        })
        // The value shown is addVisitor.timeZone, and choosing a zone is left entirely to the host
        // through onTimeZoneClick.
        add(ItemEpoxyModel().apply {
            id("timeZoneSelect")
            spanSizeOverride(FULL_SIZE)
            setKeyRes(visitor_add_timezone)
            setValue(addVisitor.timeZone)
            setHideArrow(false)
            setMarginRight(false)
            setSwipeEnable(false)
            setListener(object : ModelClickListener<ItemModel>() {
                override fun handleClick(model: ItemModel?) {
                    callback?.onTimeZoneClick()
                }
            })
        })

        // showMore starts false, so phone, email, company, remarks and workers are hidden until
        // AddMoreModel is tapped. The flag is kept only in this controller.
        if (showMore) {
            add(SpaceEpoxyModel().apply {
                id("more information space")
                setHeight(dpToPixels(context, 10f))
                setBackgroundColor(space)
                spanSizeOverride(FULL_SIZE)
            })
            // In these editable rows, key receives the stored text and value receives the
            // localized label with " (Optional)" appended.
            add(EditItemEpoxyModel().apply {
                id("phone")
                spanSizeOverride(FULL_SIZE)
                inputType(InputType.TYPE_CLASS_PHONE)
                key(addVisitor.phone)
                value("${context.getString(visitor_add_phone)} (Optional)")
                // Each change sends the whole current text. The controller does not copy it into
                // addVisitor, so a rebuild shows the stored value only after the host updates
                // addVisitor.
                textWatcher(TextWatcherAdapter().apply {
                    doAfterTextChanged {
                        callback?.onPhoneChanged(it.toString())
                    }
                })
            })
            add(EditItemEpoxyModel().apply {
                id("email")
                // The email and company rows use their own input types, and the remarks row sets
                // none.
                inputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                spanSizeOverride(FULL_SIZE)
                value("${context.getString(visitor_add_email)} (Optional)")
                key(addVisitor.email)
                textWatcher(TextWatcherAdapter().apply {
                    doAfterTextChanged {
                        callback?.onEmailChanged(it.toString())
                    }
                })
            })
            add(EditItemEpoxyModel().apply {
                id("company")
                spanSizeOverride(FULL_SIZE)
                value("${context.getString(visitor_add_company)} (Optional)")
                key(addVisitor.company)
                textWatcher(TextWatcherAdapter().apply {
                    doAfterTextChanged {
                        callback?.onCompanyChanged(it.toString())
                    }
                })
            })
            add(EditItemEpoxyModel().apply {
                id("remarks")
                spanSizeOverride(FULL_SIZE)
                value("${context.getString(visitor_add_remarks)} (Optional)")
                key(addVisitor.remark)
                textWatcher(TextWatcherAdapter().apply {
                    doAfterTextChanged {
                        callback?.onRemarksChanged(it.toString())
                    }
                })
            })
            // True when there are no workers. The same flag drives InformEmployeeModel and decides
            // whether any worker cells are added.
            val state = addVisitor.workers.isEmpty()
            add(InformEmployeeModel().apply {
                id("inform employee")
                spanSizeOverride(FULL_SIZE)
                empty(state)
                onClick {
                    callback?.onInformEmployeeClick()
                }
            })

            // Worker cells are added only when the list is non-empty; InformEmployeeModel gets
            // the same empty flag.
            if (!state) {
                // Each worker gets its own cell keyed by workerId, so two workers with the same id
                // would give duplicate model ids in one build.
                addVisitor.workers.forEach { worker ->
                    add(VisitorViewModel().apply {
                        id(worker.workerId)
                        // SINGLE_SIZE takes one span where the other rows take three, so in a
                        // three-span grid the workers sit three to a row.
                        spanSizeOverride(SINGLE_SIZE)
                        // A missing avatar is passed as an empty string rather than null.
                        setAvatar(worker.workerAvatar ?: "")
                        setName(worker.showName)
                        setFirstName(worker.showFirstName)
                        setLastName(worker.showLastName)
                        // Despite the name, the delete tap is forwarded as onWorkerSelected with
                        // that worker, and removing it is up to the host.
                        setDeleteClick {
                            callback?.onWorkerSelected(worker)
                        }
                    })
                }
            }

            // HintMoreModel is shown only while expanded, so its toggle collapses the optional
            // block again.
            add(HintMoreModel().apply {
                id("hint more")
                spanSizeOverride(FULL_SIZE)
                onClick {
                    showMore = !showMore
                    requestModelBuild()
                }
            })
        } else {
            // AddMoreModel is shown only while collapsed, so its toggle sets showMore to true and
            // the rebuild adds the optional rows.
            add(AddMoreModel().apply {
                id("add more")
                spanSizeOverride(FULL_SIZE)
                setAddClick {
                    showMore = !showMore
                    requestModelBuild()
                }
            })
        }

        // The bottom spacer sets no background color, unlike the other spacers.
        add(SpaceEpoxyModel().apply {
            id("Bottom")
            spanSizeOverride(FULL_SIZE)
            setHeight(dpToPixels(context, 30f))
        })
    }

    /**
     * Every position returns the same swipe layout id, whatever model sits there.
     */
    override fun getSwipeLayoutResourceId(modelPosition: Long): Int {
        return ViewIds.swipeLayout
    }

    /**
     * Stores the data for later builds before calling showContent(true); it must run before any
     * build reads addVisitor.
     */
    fun setAddVisitor(addVisitor: AddVisitorData) {
        this.addVisitor = addVisitor
        showContent(true)
    }

    /**
     * The host receives every edit and tap through this interface and owns all changes to
     * addVisitor except isTimeLimited.
     */
    interface Callback {
        /**
         * name
         */
        fun onFirstNameChanged(name: String)
        fun onNameChanged(name: String)
        fun onNameVisibilityChanged(visible: Boolean)
        fun onNameFocusChanged(focused: Boolean)

        /**
         * credentialValue may be null, and the host gets the type alongside it to choose the
         * credential editor.
         */
        fun onCredentialClick(credentialType: Int, credentialValue: String?)
        fun onAddDoorsClick()
        fun onReasonClick(reason: String?)
        /**
         * The time arrives as a Long together with the mode and zone flags current at tap time.
         */
        fun onStartTimeClick(startTime: Long, isTimeLimited: Boolean, isSystemTimeZone: Boolean)
        fun onEndTimeClick(endTime: Long, isTimeLimited: Boolean, isSystemTimeZone: Boolean)
        /**
         * May be null when addVisitor has no schedule yet.
         */
        fun onScheduleSelected(scheduleDetail: ScheduleDetail?)
        fun onTimeZoneClick()
        fun onInformEmployeeClick()
        fun onWorkerSelected(workerInfo: SimpleWorkerInfo)
        fun onPhoneChanged(phone: String)
        fun onEmailChanged(email: String)
        fun onCompanyChanged(companyName: String)
        fun onRemarksChanged(remarks: String)
        fun onPinCodeClick()
    }

    companion object {
        /**
         * Provides {@link SpanSizeOverrideCallback} that fulfill the row.
         */
        private val FULL_SIZE = EpoxyModel.SpanSizeOverrideCallback { totalSpanCount, position, itemCount -> 3 }

        /**
         * Provides {@link SpanSizeOverrideCallback} that use one span.
         */
        private val SINGLE_SIZE = EpoxyModel.SpanSizeOverrideCallback { totalSpanCount, position, itemCount -> 1 }
    }
}
