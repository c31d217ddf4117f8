/*
 * Shows a filtered log screen on top of LogsFragment, passing navigation and selection callbacks
 * to an injected FilterManager. After the view is created, the manager gets the checked building's
 * id and name from LocationPreferences. Each filter callback empties the presenter's current logs
 * before the manager applies a Wi-Fi, VPN or door-unlock filter.
 */
package com.ui.systemlog.ui.logs.filter

import android.os.Bundle
import android.view.View
import app.logs.LogApi.LogPageListener
import app.logs.LogApi.LogScreenListener
import com.ui.systemlog.di.SystemLogComponentFactory
import com.ui.systemlog.ui.filter.FilterManager
import com.ui.systemlog.ui.logs.LogsFragment
import com.privovio.basebusiness.preferences.LocationPreferences
import javax.inject.Inject

class LogsFilterFragment : LogsFragment(), LogPageListener, LogScreenListener {

    /**
     * Both fields are lateinit, so reading either before initLayout's injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var locationPreference: LocationPreferences
    @Inject
    lateinit var manager: FilterManager

    // Injects this fragment's dependencies
    override fun initLayout() {
        SystemLogComponentFactory.inject(this)
    }

    override fun onBack() {
        // The manager handles back before the base fragment does.
        manager.onBack()
        super.onBack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        manager.run {
            // A missing building id or name becomes an empty string, so the manager never gets
            // null.
            siteId = locationPreference.getCheckedBuildingId() ?: ""
            siteName = locationPreference.getCheckedBuildingName() ?: ""
        }
    }

    override fun onClose() {
        manager.onClose()
        super.onClose()
    }

    override fun onDoorChosen(checkId: String, name: String) {
        manager.onDoorChosen(checkId, name)
        super.onDoorChosen(checkId, name)
    }

    fun onWifiSelected() {
        // The old list is cleared first, so results from the previous filter are not mixed with
        // the new ones.
        presenter.clearLogs()
        manager.applyWifiFilter()
    }

    override fun onReset() {
        presenter.clearLogs()
        manager.applyDoorUnlockFilterKeepSite()
    }

    fun onVpnKeepSiteSelected() {
        presenter.clearLogs()
        manager.applyVpnFilter()
    }

    /**
     * Applies the same VPN filter as onVpnKeepSiteSelected.
     */
    override fun onClose2() {
        presenter.clearLogs()
        manager.applyVpnFilter()
    }

    override fun onPause2() {
        presenter.clearLogs()
        manager.applyDoorUnlockFilter()
    }

    override fun onRefresh() {
        presenter.clearLogs()
        manager.applyWifiFilterKeepSite()
    }

    companion object {
        /**
         * Null filter or timeZone values are stored as null arguments under their keys.
         */
        fun newInstance(logType: Int, filter: String?, appendSite: Boolean, timeZone: String?): LogsFilterFragment {
            return Bundle().let { bundle ->
                val fragment = LogsFilterFragment()
                bundle.putInt("EXTRA_LOG_TYPE", logType)
                bundle.putString("EXTRA_FILTER", filter)
                bundle.putBoolean("EXTRA_APPEND_SITE", appendSite)
                bundle.putString("EXTRA_TIME_ZONE", timeZone)
                fragment.arguments = bundle
                fragment
            }
        }
    }

}
