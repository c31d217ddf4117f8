/*
 * Builds the Epoxy rows of an add-site form: site name, location, time zone, working hours, a
 * floor summary, an admin section and spacers. The host sets context, callback and the data
 * fields, then the rows are built from their current values. Every user action leaves through
 * Callback, and nothing here changes the fields, so the host must write the new values back. Admin
 * rows report removal through AdminRemoveListener using their list index.
 */
package com.ui.location.ui.site.add

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.ui.location.StringResources
import com.ui.location.ViewIds
import com.ui.location.ui.site.siteAdminItem
import com.ui.location.ui.site.siteInfoItem
import com.ui.location.ui.site.siteTitleModel
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.helpers.TimeFormats
import com.privovio.basebusiness.ui.model.AddItemModel
import com.privovio.basebusiness.ui.model.addItemModel
import com.privovio.basebusiness.ui.model.spaceModel
import com.privovio.data.models.da.AddFloor
import com.privovio.data.models.permission.DaySchedule
import com.privovio.data.models.user.SiteAdmin
import com.privovio.library.epoxy.ModelBuildProperty
import com.privovio.library.epoxy.EpoxySwipeController
import com.privovio.library.ui.base.ModelClickListener
import app.core.log.AnalyticsTracker
import app.core.log.Logger
import java.text.SimpleDateFormat
import java.util.Calendar

class SiteAddController : EpoxySwipeController() {

    companion object {
        /**
         * Pattern gives zero-padded 24-hour time, so nine hours and five minutes prints as 09:05,
         * using the default locale and time zone.
         */
        private val format = SimpleDateFormat("HH:mm")
    }

    /**
     * Every method is called only through a null-safe call, so actions are dropped while no
     * callback is set.
     */
    interface Callback {
        fun onFloorsClick()
        fun onSiteNameChanged(name: String)
        fun onAddAdminClick()
        fun onRemoveAdmin(index: Int)
        fun onWorkTimeClick()
        fun onTimeZoneClick()
        fun onLocatedClick()
    }

    /**
     * Must be assigned before buildModels runs, because each row reads strings and sizes from it.
     */
    lateinit var context: Context
    var callback: Callback? = null

    var floors: List<AddFloor> by ModelBuildProperty { emptyList() }
    var admins: List<SiteAdmin> by ModelBuildProperty { emptyList() }

    /**
     * startTime and endTime are read as minutes after midnight by minuteToDate.
     */
    var daySchedule: DaySchedule by ModelBuildProperty { DaySchedule() }

    /**
     * Unlike the three fields above, these four are plain properties and are not delegated to
     * ModelBuildProperty.
     */
    var siteName: String = ""

    var category: String = ""

    var located: String = ""

    var timeZone: String = ""

    /**
     * Splits minutes into hours and the remainder. For example, 605 gives tmh 10 and tm 5 and
     * prints 10:05, while 1440 gives 24:00, which is shown as 23:59.
     */
    private fun minuteToDate(minute: Int): String {
        var tmh = minute / 60
        var tm = minute - tmh * 60
        // 24:00 is shown as 23:59
        if (tmh == 24 && tm == 0) {
            tmh = 23
            tm = 59
        }

        // Only the hour and minute are set on today's date, and the pattern prints nothing else.
        val date = Calendar.getInstance()
        date.set(Calendar.HOUR_OF_DAY, tmh)
        date.set(Calendar.MINUTE, tm)

        return format.format(date.time)
    }


    override fun buildModels() {
        siteInfoItem {
            setIdText("siteName")
            setName(context.getString(StringResources.location_add_site_name))
            setHint(context.getString(StringResources.location_add_site_name_default))
            setValue(siteName)
            // Only the name row is editable; the other info rows are disabled and open a picker
            // through their listener.
            setEnable(true)
            setMaxCount(50)
            setHintDivider(true)
            // A new watcher is made on each build and sends the full text to the host; siteName
            // itself is not updated here.
            setTextWatcher(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    callback?.onSiteNameChanged(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })
        }
        siteInfoItem {
            setIdText("located at")
            setName(context.getString(StringResources.location_add_site_located_at))
            setValue(located)
            setEnable(false)
            setListener {
                callback?.onLocatedClick()
            }
        }
        siteInfoItem {
            setIdText("time zone")
            setName(context.getString(StringResources.timezone))
            setValue(TimeFormats.getTimeZoneLabel(context, timeZone))
            setEnable(false)
            setListener {
                callback?.onTimeZoneClick()
            }
        }
        siteInfoItem {
            setIdText("working time")
            setName(context.getString(StringResources.location_work_time))
            // For example, startTime 540 and endTime 1440 show 09:00 - 23:59.
            setValue(minuteToDate(daySchedule.startTime)+" - "+minuteToDate(daySchedule.endTime))
            setEnable(false)
            setListener {
                callback?.onWorkTimeClick()
            }
        }
        spaceModel {
            setCharSequenceId("space01")
            setBackgroundRes(com.ui.location.R.color.space)
            setHeight(AppUtils.dpToPixels(context, 10f))
        }
        // Picks the floor wording by count: zero and one have their own strings, and two or more
        // pass floors.size as a format argument.
        val floorValue = if (floors.isEmpty()) {
            context.getString(StringResources.location_site_edit_summary_not_floor)
        } else if (floors.size == 1) {
            context.getString(StringResources.location_site_edit_summary_one_floor)
        } else {
            context.getString(StringResources.location_site_edit_summary, floors.size)
        }
        siteInfoItem {
            setIdText("floors")
            setName(context.getString(StringResources.location_add_site_floor))
            setValue(floorValue)
            setEnable(false)
            setHintDivider(true)
            setListener {
                callback?.onFloorsClick()
            }
        }
        spaceModel {
            setCharSequenceId("space02")
            setBackgroundRes(com.ui.location.R.color.space)
            setHeight(AppUtils.dpToPixels(context, 10f))
        }

        siteTitleModel {
            setIdText("site admin")
            setTitle(context.getString(StringResources.location_add_site_admin))
        }
        addItemModel {
            sequence("add admin")
            text(context.getString(StringResources.location_add_site_admin_btn))
            showDivider(false)
            listener(object : ModelClickListener<AddItemModel>() {
                override fun handleClick(model: AddItemModel?) {
                    callback?.onAddAdminClick()
                }
            })
        }
        // Row ids and listener positions both come from the list index, so removing one admin
        // shifts the ids and positions of every later row.
        admins.forEachIndexed { index, admin ->
            siteAdminItem {
                setIdText("admin$index")
                setAdmin(admin)
                setCallBack(AdminRemoveListener(index, admin, this@SiteAddController))
            }
        }

        spaceModel {
            setCharSequenceId("space03")
            setBackgroundRes(com.ui.location.R.color.white)
            setHeight(AppUtils.dpToPixels(context, 50f))
        }
    }

    /**
     * Returns the same swipe layout id for every model id.
     */
    override fun getSwipeLayoutResourceId(id: Long): Int {
        return ViewIds.swipeLayout
    }

    internal var logger: Logger? = AnalyticsTracker.getInstance().getLogger("ui", "SiteAddController")
}
