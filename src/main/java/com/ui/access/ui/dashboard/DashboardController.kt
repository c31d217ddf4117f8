/*
 * Builds the dashboard's list models from the current DashboardViewState and the user's
 * permissions. Each content build adds a top summary model, then a capture list only when captures
 * may be viewed and exist. Taps on either model are forwarded to the optional DashboardCallback.
 * validator, categoryValidator and mAppPreference must be assigned before the first build, and
 * isLogChartFirst tells the top model whether this is the first content build.
 */
package com.ui.access.ui.dashboard

import android.content.Context
import com.ui.access.ui.capture.CaptureListModel
import com.ui.access.ui.capture.CaptureListModelBuilderImpl
import com.privovio.basebusiness.epoxy.AVIndicatorLoadingViewModel
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.permission3.PrivilegeChecker
import com.privovio.basebusiness.preferences.AppPreferences
import com.privovio.data.models.log.LogSource
import com.privovio.library.epoxy.ModelProperty
import com.privovio.library.epoxy.MultiStatusController

class DashboardController(val context: Context) : MultiStatusController() {

    /**
     * Reading this or the two lateinit fields below before they are assigned throws
     * UninitializedPropertyAccessException, so they must be set before any content build.
     */
    lateinit var validator: PermissionChecker

    lateinit var categoryValidator: PrivilegeChecker

    lateinit var mAppPreference: AppPreferences

    /**
     * A null state is allowed; the build then falls back to defaults and skips the capture list.
     */
    var state: DashboardViewState? by ModelProperty { null }

    var callback: DashboardCallback? = null

    // True until the first content build has run
    private var isLogChartFirst: Boolean = true

    override fun buildContentModels() {
        // The state is read once into a local, so the whole build uses a single snapshot.
        val state = this.state
        val topModel = DashboardTopModel().apply {
            setIdText("top")
            // With no state, the count defaults to 0 and the log range to 1.
            setActivitiesNum(state?.logsNum ?: 0)
            setFirstInit(isLogChartFirst)
            setLogRange(state?.logRange ?: 1)
            setActivityLogs(state?.logs)
            setDashboardNumbers(state?.dashboardNumbers)
            // The flag must be exactly true, so a null state or a null flag hides the access point
            // even when the permission is granted.
            setShowAccessPoint(validator.isDeviceViewAllowed(true) && state?.devicePointShow == true)
            setShowNfc(validator.isNfcViewAllowed(true))
            setShowFace(validator.isAccessPolicyViewAllowed(true) || validator.isAccessPolicyEditAllowed(true) || validator.isAccessPolicyAssignAllowed(true, null, false))
            setShowSecurity(validator.isVisitorViewAllowed(true))
            // All three checks must pass: the face list permission, face access and the feature
            // preference.
            setShowTag(validator.isFaceListAllowed(true) && categoryValidator.hasFaceAccess() && mAppPreference.isAllFeatureV2)
            setShowPassage(validator.isDoorListViewAllowed(true) || validator.isDoorAddAllowed(true))
            setOnFirstAction {
                callback?.onCalendarClick()
            }
            setOnPolicyAction {
                callback?.onExportClick()
            }
            setOnVisitorAction {
                callback?.onRefreshClick()
            }
            setOnRefreshAction {
                callback?.onSettingsClick()
            }
            setOnTapAction {
                callback?.onShareClick()
            }
            setOnDoorAction {
                callback?.onDetailClick()
            }
            setOnFaceAction {
                callback?.onHelpClick()
            }
        }
        add(topModel)
        // isNullOrEmpty is true for a null state, so with no state the capture list is left out.
        if (validator.isCapturesListViewAllowed(true) && !state?.captureHits.isNullOrEmpty()) {
            val captureModel = CaptureListModelBuilderImpl().apply {
                setIdText("capture")
                // The empty fallback only meets the non-null parameter type, since the guard above
                // already needs a non-empty list.
                setLogs(state?.captureHits ?: emptyList())
                setListener(object : CaptureListModel.CaptureCallback {
                    override fun onViewAllClicked() {
                        // The qualified this reaches the controller's callback from inside the
                        // anonymous listener.
                        this@DashboardController.callback?.onHeaderClick()
                    }

                    override fun onCaptureClicked(log: LogSource) {
                        this@DashboardController.callback?.onLogClick(log)
                    }
                })
            }
            add(captureModel)
        }
        // Cleared only after the models are built, so just the first build passes true to
        // setFirstInit.
        isLogChartFirst = false
    }

    override fun onClear() {
        // With the callback dropped, later taps on existing models do nothing.
        callback = null
    }

    override fun buildLoadingView() {
        // The loading indicator takes the grid's total span, so it fills a whole row.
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
