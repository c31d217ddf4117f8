package com.ui.access.ui.dashboard

import android.content.Context
import com.ui.access.ui.capture.CaptureListModel
import com.ui.access.ui.capture.CaptureListModel_
import com.privovio.basebusiness.epoxy.AVIndicatorLoadingViewModel
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.permission3.PrivilegeChecker
import com.privovio.basebusiness.preferences.AppPreferences
import com.privovio.data.models.log.LogSource
import com.privovio.library.epoxy.ControllerStateDelegate
import com.privovio.library.epoxy.MultiStatusController

/**
 * Builds the dashboard list: a top summary model, then a capture list only when capture view is
 * allowed and there are capture hits.
 */
class DashboardController(val context: Context) : MultiStatusController() {

    lateinit var validator: PermissionChecker

    lateinit var categoryValidator: PrivilegeChecker

    lateinit var mAppPreference: AppPreferences

    /**
     * Null until a state is set; every read below falls back to a default, so a build with no
     * state still shows the top model with zero activities.
     */
    var state: DashboardViewState? by ControllerStateDelegate { null }

    var callback: DashboardCallback? = null

    // True until the first content build has run
    private var isLogChartFirst: Boolean = true

    override fun buildContentModels() {
        val state = this.state
        val topModel = DashboardTopModel().apply {
            idText("top")
            activitiesNum(state?.logsNum ?: 0)
            // Read before it is cleared at the end of the build, so only the first content build
            // passes true.
            isFirstInit(isLogChartFirst)
            logRange(state?.logRange ?: 1)
            activityLogs(state?.logs)
            dashboardNumbers(state?.dashboardNumbers)
            // Both the permission and a devicePointShow that is exactly true are required; a null
            // state hides the access point.
            showAccessPoint(validator.isAccessPointAllowed(true) && state?.devicePointShow == true)
            showNfc(validator.isNfcViewAllowed(true))
            showFace(validator.isFaceViewAllowed(true) || validator.isFaceAddAllowed(true) || validator.isFaceManageAllowed(true))
            showSecurity(validator.isSecurityViewAllowed(true))
            // Needs all three: the tag permission, face access from the privilege checker, and the
            // isAllFeatureV2 preference.
            showTag(validator.isTagViewAllowed(true) && categoryValidator.hasFaceAccess() && mAppPreference.isAllFeatureV2)
            showPassage(validator.isPassageViewAllowed(true) || validator.isPassageAddAllowed(true))
            onFirstAction {
                callback?.onCalendarClick()
            }
            onPolicyAction {
                callback?.onExportClick()
            }
            onVisitorAction {
                callback?.onRefreshClick()
            }
            onRefreshAction {
                callback?.onSettingsClick()
            }
            onTapAction {
                callback?.onShareClick()
            }
            onDoorAction {
                callback?.onDetailClick()
            }
            onFaceAction {
                callback?.onHelpClick()
            }
        }
        add(topModel)
        // Skipped when the state or its captureHits is null or empty, so no empty capture section
        // is added.
        if (validator.isCaptureViewAllowed(true) && !state?.captureHits.isNullOrEmpty()) {
            val captureModel = CaptureListModel_().apply {
                idText("capture")
                // The fallback to emptyList() only satisfies the nullable type; the check above
                // already ensures hits are present.
                logs(state?.captureHits ?: emptyList())
                listener(object : CaptureListModel.CaptureCallback {
                    override fun onViewAllClicked() {
                        callback?.onHeaderClick()
                    }

                    override fun onCaptureClicked(log: LogSource) {
                        callback?.onLogClick(log)
                    }
                })
            }
            add(captureModel)
        }
        // Set after both models are added, so every later rebuild passes false to isFirstInit.
        isLogChartFirst = false
    }

    override fun onClear() {
        // Drops the callback so the model lambdas stop forwarding clicks once the controller is
        // cleared.
        callback = null
    }

    override fun buildLoadingView() {
        // The loading indicator spans totalSpanSize, so it fills a whole row in a multi-column
        // grid.
        add(AVIndicatorLoadingViewModel().id(1).spanSizeOverride { _, _, _ -> totalSpanSize })
    }

    interface DashboardCallback {
        fun onHeaderClick()

        fun onLogClick(log: LogSource)

        fun onExportClick()

        fun onRefreshClick()

        fun onCalendarClick()

        fun onShareClick()

        fun onSettingsClick()

        fun onHelpClick()

        fun onDetailClick()
    }
}
