/*
 * Turns the site fields set by the host into an Epoxy row list each time buildContentModels runs,
 * with spacer rows between the sections. The host must assign context and privilegeValidator
 * before the first build, since both are lateinit and read on every build. Permission checks
 * against the building id decide which rows allow changes and whether the add-admin row exists.
 * User actions go out through the optional callback, and none of them change the controller's own
 * fields, so the host must store new values and rebuild to show them.
 */
package com.ui.location.ui.site.detail

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.ui.location.R
import com.ui.location.StringResources
import com.ui.location.ViewIds
import com.ui.location.ui.site.SiteAdminItemModel
import com.ui.location.ui.site.SiteInfoItemModel
import com.ui.location.ui.site.SiteTitleModel
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.helpers.TimeFormats
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.ui.model.AddItemModel
import com.privovio.basebusiness.ui.model.AddItemModelImpl
import com.privovio.basebusiness.ui.model.SpaceEpoxyModel
import com.privovio.data.models.da.AddFloor
import com.privovio.data.models.da.Building
import com.privovio.data.models.permission.DaySchedule
import com.privovio.data.models.user.SiteAdmin
import com.privovio.library.epoxy.ModelProperty
import com.privovio.library.epoxy.MultiStatusSwipeController
import com.privovio.library.ui.base.ModelClickListener
import app.core.log.AnalyticsTracker
import app.core.log.Logger
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Builds the site detail list: name, location, time zone, working time, floors and admins.
 */
class SiteDetailController() : MultiStatusSwipeController() {
    /**
     * Queried with building?.id on each build for the edit, assign-admin and floor-list-view
     * permissions.
     */
    lateinit var privilegeValidator: PermissionChecker
    /**
     * Used for every row's strings and for converting spacer heights from dp to pixels.
     */
    lateinit var context : Context

    /**
     * Each method reports one user action: a name edit, a row click, or an admin removal by list
     * position.
     */
    interface Callback {
        fun onSiteNameChanged(name: String)
        fun onFloorsClick()
        fun onAddAdminClick()
        fun onAdminRemoved(position: Int)
        fun onWorkTimeClick()
        fun onTimeZoneClick()
        fun onLocatedClick()
    }

    /**
     * While null, all row clicks and name edits are dropped by the safe calls.
     */
    var callback: Callback? = null
    /**
     * Passed with building to SiteDetailViewModel.resolveSchedule, whose startTime and endTime
     * fill the working-time row.
     */
    var daySchedule: DaySchedule? = null
    var building: Building? = null
    internal var logger: Logger? = AnalyticsTracker.getInstance().getLogger("ui", "SiteDetailController")

    /**
     * Only the size is read, to choose the floor summary text.
     */
    var floors: List<AddFloor> by ModelProperty(EmptyFloorsProvider)
    /**
     * Each entry becomes one admin row, and its list position is the index reported on removal.
     */
    var admins: List<SiteAdmin> by ModelProperty(EmptyAdminsProvider)
    /**
     * Re-applied to the name field on every build; typing does not update it.
     */
    var siteName: String = ""
    var category: String = ""
    var located: String = ""
    /**
     * When empty, the building's time zone is shown instead.
     */
    var timeZone: String = ""

    companion object {
        /**
         * Formats a 24-hour time with two digits each, e.g. 09:05.
         */
        private val format = SimpleDateFormat("HH:mm")
    }

    /**
     * Turns minutes since midnight into HH:mm text, e.g. 545 gives hour 9 and minute 5, so
     * "09:05".
     */
    private fun minuteToDate(minute: Int): String {
        var hour = minute / 60
        var min = minute - hour * 60
        // 1440 (end of day) would give hour 24, which a lenient Calendar rolls over to 00:00; it
        // is shown as 23:59 instead.
        if (hour == 24 && min == 0) {
            hour = 23
            min = 59
        }
        // Starts from the current time; only hour and minute are replaced, and the format drops
        // the rest.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, min)
        val date = calendar.time
        return format.format(date)
    }


    /**
     * Every row uses the same swipe layout, whatever its position.
     */
    override fun getSwipeLayoutResourceId(adapterPosition: Long): Int {
        return ViewIds.swipeLayout
    }

    override fun buildContentModels() {
        // Picks the explicit timeZone if non-empty, else the building's, else "" when there is no
        // building or zone.
        val timeZoneId = if (TextUtils.isEmpty(timeZone)) {
            building?.timeZone ?: ""
        } else {
            timeZone
        }
        val edit = SiteDetailViewModel.resolveSchedule(daySchedule, building)
        // Governs the name, location, time zone and working-time rows.
        val canEdit = privilegeValidator.canEditSite(false, building?.id)

        // Controls both whether the add-admin row appears and whether admin rows allow changes.
        val canAssignAdmin = privilegeValidator.canAssignRole(building?.id ?: "")

        val spaceTop = SpaceEpoxyModel()
        // The spacer ids space01 to space04 differ, so every spacer gets its own model id.
        spaceTop.setCharSequenceId("space01")
        spaceTop.setBackgroundColor(R.color.space)
        spaceTop.setHeight(AppUtils.dpToPixels(context, 10f))
        add(spaceTop)

        val nameModel = SiteInfoItemModel()
        nameModel.setIdText("siteName")
        nameModel.setName(context.getString(StringResources.location_add_site_name))
        nameModel.setHint(context.getString(StringResources.location_add_site_name_default))
        nameModel.setValue(siteName)
        nameModel.setMaxCount(50)
        nameModel.setHasChangePermission(canEdit)
        nameModel.setHintDivider(true)
        nameModel.setEnable(true)
        nameModel.setTextWatcher(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Sends the whole current text on every change.
            override fun afterTextChanged(s: Editable?) {
                callback?.onSiteNameChanged(s.toString())
            }
        })
        add(nameModel)

        val locatedModel = SiteInfoItemModel()
        locatedModel.setIdText("located at")
        locatedModel.setName(context.getString(StringResources.location_add_site_located_at))
        locatedModel.setValue(located)
        // Unlike the name row, this and the next two rows are built with setEnable(false) and act
        // only through a click listener that goes to the callback.
        locatedModel.setEnable(false)
        locatedModel.setHasChangePermission(canEdit)
        locatedModel.setListener(View.OnClickListener {
            callback?.onLocatedClick()
        })
        add(locatedModel)

        val zoneName = TimeFormats.getTimeZoneLabel(context, timeZoneId)
        val timeZoneModel = SiteInfoItemModel()
        timeZoneModel.setIdText("time zone")
        timeZoneModel.setName(context.getString(StringResources.timezone))
        timeZoneModel.setValue(zoneName)
        timeZoneModel.setHasChangePermission(canEdit)
        timeZoneModel.setEnable(false)
        timeZoneModel.setListener(View.OnClickListener {
            callback?.onTimeZoneClick()
        })
        add(timeZoneModel)


        // E.g. startTime 480 and endTime 1440 give "08:00 - 23:59".
        val time = minuteToDate(edit.startTime) + " - " + minuteToDate(edit.endTime)
        val workTimeModel = SiteInfoItemModel()
        workTimeModel.setIdText("working time")
        workTimeModel.setName(context.getString(StringResources.location_work_time))
        workTimeModel.setValue(time)
        workTimeModel.setHasChangePermission(canEdit)
        workTimeModel.setEnable(false)
        workTimeModel.setListener(View.OnClickListener {
            callback?.onWorkTimeClick()
        })
        add(workTimeModel)

        val spaceModel = SpaceEpoxyModel()
        spaceModel.setCharSequenceId("space02")
        spaceModel.setBackgroundColor(R.color.space)
        spaceModel.setHeight(AppUtils.dpToPixels(context, 10f))
        add(spaceModel)

        // 0 floors use the no-floor text, 1 uses the one-floor text, and more pass the count into
        // the summary text, e.g. 3.
        var floorSummary = context.getString(StringResources.location_site_edit_summary_not_floor)
        if (floors.size == 1) {
            floorSummary = context.getString(StringResources.location_site_edit_summary_one_floor)
        } else if (floors.size > 1) {
            floorSummary = context.getString(StringResources.location_site_edit_summary, floors.size)
        }

        val floorsModel = SiteInfoItemModel()
        floorsModel.setIdText("floors")
        floorsModel.setName(context.getString(StringResources.location_add_site_floor))
        floorsModel.setValue(floorSummary)
        floorsModel.setEnable(false)
        floorsModel.setHintDivider(true)
        // Uses the floor-list view permission rather than canEdit.
        floorsModel.setHasChangePermission(privilegeValidator.isFloorListViewAllowed(false, building?.id))
        floorsModel.setListener(View.OnClickListener {
            callback?.onFloorsClick()
        })
        add(floorsModel)


        val spaceSub = SpaceEpoxyModel()
        spaceSub.setCharSequenceId("space03")
        spaceSub.setBackgroundColor(R.color.space)
        spaceSub.setHeight(AppUtils.dpToPixels(context, 10f))
        add(spaceSub)

        val adminTitle = SiteTitleModel()
        adminTitle.setIdText("site admin")
        adminTitle.setTitle(context.getString(StringResources.location_add_site_admin))
        add(adminTitle)

        // Without assign permission the section shows only the title and the existing admins.
        if (canAssignAdmin) {
            val addAdminModel = AddItemModelImpl()
            addAdminModel.setSequence("add admin")
            addAdminModel.setText(context.getString(StringResources.location_add_site_admin_btn))
            addAdminModel.setShowDivider(false)
            addAdminModel.setListener(object : ModelClickListener<AddItemModel>() {
                override fun handleClick(model: AddItemModel) {
                    callback?.onAddAdminClick()
                }
            })
            add(addAdminModel)
        }

        // Ids follow list position, so after the host removes index i and rebuilds, later admins
        // move to new ids.
        for ((i, admin) in admins.withIndex()) {
            val adminModel = SiteAdminItemModel()
            adminModel.setIdText("admin$i")
            adminModel.setAdmin(admin)
            adminModel.setHasChangePermission(canAssignAdmin)
            // The listener keeps a reference to this controller and reads callback only when a
            // delete happens.
            adminModel.setCallBack(AdminRemoveListener(i, admin, this, canAssignAdmin))
            add(adminModel)
        }

        // The last spacer is 50dp and white, unlike the 10dp space-coloured spacers above.
        val spaceEnd = SpaceEpoxyModel()
        spaceEnd.setCharSequenceId("space04")
        spaceEnd.setBackgroundColor(R.color.white)
        spaceEnd.setHeight(AppUtils.dpToPixels(context, 50f))
        add(spaceEnd)
    }
}
