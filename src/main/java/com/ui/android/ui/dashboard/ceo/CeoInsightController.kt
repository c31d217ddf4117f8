/*
 * Builds the Epoxy models for the CEO overview from a CeoInsightViewState: a divider, one
 * company-wide metrics card, an optional section title and one row for each site report. Data
 * comes in through the state property, which is delegated to ModelProperty, and refresh() requests
 * a rebuild. buildContentModels adds no content while state is null. Permission checks on
 * privilegeValidator decide which channels (Wi-Fi, VPN, door, apps) each card shows, and taps on
 * the cards are forwarded to the optional callback, which onClear drops.
 */
package com.ui.android.ui.dashboard.ceo

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.ui.android.ui.dashboard.simple.TitleModel
import com.ui.uid.manager.R
import com.privovio.basebusiness.epoxy.AVIndicatorLoadingViewModel
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.helpers.SiteTypeIcons
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.basebusiness.ui.model.DividerModel
import com.privovio.data.models.log.LogEntryData
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.library.epoxy.ModelProperty
import app.logs.LogApi
import app.core.router.Router
import javax.inject.Inject

class CeoInsightController(private val context: Context) : MultiStatusController() {

    private var isLogLoading = false
    var callback: Callback? = null
    private val systemLogService = Router.getService(LogApi::class.java, "/singleton", context)

    var state: CeoInsightViewState? by ModelProperty { null }

    /**
     * Neither injected field is assigned in this class, and privilegeValidator is read on every
     * content build with non-null state, so it must be injected before then or the lateinit access
     * throws.
     */
    @Inject
    lateinit var locationPreference: LocationPreferences
    @Inject
    lateinit var privilegeValidator: PermissionChecker

    /**
     * Each model gets a fixed key ("DIVIDER", "ceoMetrics", "sites") or its site id, so site ids
     * need to be unique within site_reports to keep Epoxy model ids distinct.
     */
    override fun buildContentModels() {
        if (state == null) {
            return
        }

        //摘要
        val divider = DividerModel()
        divider.id("DIVIDER")
        divider.addTo(this)
        val ceoMetricsModel = CeoMetricsModel()
        ceoMetricsModel.setKey("ceoMetrics")
        ceoMetricsModel.setUserNum(state!!.userTotalCount)
        ceoMetricsModel.setUserActiveNum(state!!.userActiveCount)
        ceoMetricsModel.setDoorPer(state!!.logsDoorPer)
        ceoMetricsModel.setWifiPer(state!!.logsWifiPer)
        ceoMetricsModel.setAppPer(state!!.logsAppPer)
        ceoMetricsModel.setDoorNum(state!!.doorNum)
        ceoMetricsModel.setWifiNum(state!!.wifiNum)
        ceoMetricsModel.setAppNum(state!!.appNum)
        ceoMetricsModel.setDoorLogs(state!!.doorLogs)
        ceoMetricsModel.setWifiLogs(state!!.wifiLogs)
        ceoMetricsModel.setAppLogs(state!!.appLogs)
        ceoMetricsModel.setVpnLogs(state!!.vpnLogs)
        ceoMetricsModel.setVpnNum(state!!.vpnNum)
        ceoMetricsModel.setVpnPer(state!!.logsVpnPer)
        // The metrics card's door flag uses isDoorDetailsViewAllowed, while the site rows below
        // use isMobileLocationEntranceViewAllowed, so the two can differ for the same user.
        ceoMetricsModel.setShowWifi(privilegeValidator.isWifiViewAllowed(false, null))
        ceoMetricsModel.setShowVpn(privilegeValidator.isVpnViewAllowed(false, null))
        ceoMetricsModel.setShowDoor(privilegeValidator.isDoorDetailsViewAllowed(false, null))
        ceoMetricsModel.setShowApp(privilegeValidator.canViewApplications())
        // Maps each card tap to a callback method: users to onAddUserClick, door to
        // onInviteUserClick, VPN to onViewLogs, Wi-Fi to onViewReports and app to onSelectSite.
        // Each tap does nothing while callback is null.
        ceoMetricsModel.setCallBack(object : DashboardLogsModel.LogsListener {
            override fun onUsersClick() {
                if (callback != null) {
                    callback!!.onAddUserClick()
                }
            }

            override fun onDoorClick() {
                if (callback != null) {
                    callback!!.onInviteUserClick()
                }
            }

            override fun onVpnClick() {
                if (callback != null) {
                    callback!!.onViewLogs()
                }
            }

            override fun onWifiClick() {
                if (callback != null) {
                    callback!!.onViewReports()
                }
            }

            override fun onAppClick() {
                if (callback != null) {
                    callback!!.onSelectSite()
                }
            }
        })
        add(ceoMetricsModel)

        //标题
        if (!state!!.site_reports.isEmpty()) {
            // Added only when there is at least one site report, so an empty list yields just the
            // divider and the metrics card.
            val sectionHeaderModel = TitleModel()
            sectionHeaderModel.setKey("sites")
            sectionHeaderModel.titleRes(R.string.app_dashboard_ceo_site)
            sectionHeaderModel.setShowSummary(false)
            sectionHeaderModel.setPaddingStart(AppUtils.dpToPixels(context, 15f))
            add(sectionHeaderModel)
        }

        //Sites
        val showWifi = privilegeValidator.isWifiViewAllowed(false, null)
        // The row permissions are read once per build and shared by every site row.
        val showVpn = privilegeValidator.isVpnViewAllowed(false, null)
        val showDoor = privilegeValidator.isMobileLocationEntranceViewAllowed(false, null)
        for (siteBean in state!!.site_reports) {
            val type = SiteTypeIcons.getSiteTypeIcon(siteBean.site_type)
            // Each setup flag picks the enabled or disabled icon variant; for example, wifi_setup
            // false gives ic_ceo_site_wifi_unenable.
            var wifi = R.drawable.ic_ceo_site_wifi_enable
            if (!siteBean.wifi_setup) {
                wifi = R.drawable.ic_ceo_site_wifi_unenable
            }
            var vpn = R.drawable.ic_ceo_site_vpn_enable
            if (!siteBean.vpn_setup) {
                vpn = R.drawable.ic_ceo_site_vpn_unenable
            }
            var access = R.drawable.ic_ceo_site_access_enable
            if (!siteBean.door_access_setup) {
                access = R.drawable.ic_ceo_site_access_unenable
            }
            val siteName = siteBean.system_name
            val deviceCount = siteBean.device_count
            // A missing device_count, metrics or nested count object counts as 0 instead of
            // failing; for example, metrics null gives userNum 0 and activitiedNum 0.
            val deviceNum = deviceCount?.total ?: 0
            val metrics = siteBean.metrics
            val siteUsersCount = if (metrics != null) metrics.site_users_count else null
            val userNum = if (siteUsersCount != null) siteUsersCount.total else 0
            val metrics1 = siteBean.metrics
            val userActivities = if (metrics1 != null) metrics1.user_activities else null
            val activitiedNum = if (userActivities != null) userActivities.total else 0
            val siteModel = CeoSiteModel()
            siteModel.setKey(siteBean.site_id)
            siteModel.setShowWifi(showWifi)
            siteModel.setShowVpn(showVpn)
            siteModel.setShowDoor(showDoor)
            siteModel.setTypeRes(type)
            siteModel.setWifiRes(wifi)
            siteModel.setVpnRes(vpn)
            siteModel.setAccessRes(access)
            siteModel.setName(siteName)
            siteModel.setHostDeviceNum(deviceNum)
            siteModel.setUserNum(userNum)
            siteModel.setActivitiedNum(activitiedNum)
            val metrics2 = siteBean.metrics
            val userActivities1 = if (metrics2 != null) metrics2.user_activities else null
            // A missing activity object gives the row an empty bucket list, and every row shares
            // state.logTime as its log range.
            val buckets: List<LogEntryData> = userActivities1?.buckets ?: emptyList()
            siteModel.setLogs(buckets)
            siteModel.setLogRange(state!!.logTime)
            // The click reads callback at tap time, not at build time, so a callback set or
            // cleared after the build still takes effect.
            siteModel.setOnClick {
                if (callback != null) {
                    callback!!.onSiteClick(siteBean.site_id, siteName, siteBean.site_type)
                }
            }
            add(siteModel)
        }
    }

    /**
     * Uses the fixed id 1. The span override returns totalSpanSize for every position and ignores
     * the callback's arguments.
     */
    override fun buildLoadingView() {
        val loadingModel = AVIndicatorLoadingViewModel()
        loadingModel.id(1)
        loadingModel.spanSizeOverride(object : EpoxyModel.SpanSizeOverrideCallback {
            override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
                return totalSpanSize
            }
        })
        add(loadingModel)
    }

    /**
     * Only requests a rebuild; the content models are still built from the current state.
     */
    fun refresh() {
        isLogLoading = true
        requestModelBuild()
    }

    /**
     * Releases the callback reference when the controller is cleared, so later taps reach no
     * listener.
     */
    override fun onClear() {
        callback = null
    }

    /**
     * Implemented by the host. In onSiteClick, siteId and name come straight from the site
     * report's site_id and system_name, and type may be null.
     */
    interface Callback {
        fun onAddUserClick()
        fun onInviteUserClick()
        fun onViewLogs()
        fun onViewReports()
        fun onSelectSite()
        fun onSiteClick(siteId: String, name: String, type: String?)
    }
}
