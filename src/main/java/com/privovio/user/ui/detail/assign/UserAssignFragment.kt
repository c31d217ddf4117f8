/*
 * Shows what is assigned to one worker (VPN, Wi-Fi, applications, devices, policies, PIN code, NFC
 * and face) as a list driven by a view model and an Epoxy controller. Each invalidate copies
 * view-state fields into the controller, chooses the list status from five load requests, rebuilds
 * the models and shows or hides the host activity's loading dialog while a deletion runs.
 * onViewCreated wires success subscriptions and the controller callback, whose handlers open
 * choosers and dialogs or route to other screens. Launch data travels as a Parcelable Arguments
 * object under the "mvrx:arg" key.
 */
package com.privovio.user.ui.detail.assign

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.args
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.data.models.facepp.FaceManageResult
import com.privovio.data.models.idp.Application
import com.privovio.data.models.idp.UnassignedUser
import com.privovio.data.models.nfc.NfcManageResult
import com.privovio.data.models.nfc.NfcToken
import com.privovio.data.models.permission.PermissionGroup
import com.privovio.data.models.user.CompanyWorkerInfo
import com.privovio.data.models.user.WorkerData
import com.privovio.library.BaseActivity
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.library.mvrx.BaseMvRxListFragment
import com.privovio.user.R
import com.privovio.user.di.UserComponentProvider
import com.privovio.user.ui.detail.StaffDetailActivity
import com.privovio.user.ui.detail.dialog.PinCodeSetFragment
import com.privovio.user.ui.detail.dialog.ZalbeNexChooseFragment
import app.args.AssignAppByUserArgs
import app.device.dialog.DeviceDialogProvider
import app.permission.policy.PermissionPolicyApi
import app.core.router.Router

class UserAssignFragment : BaseMvRxListFragment(), PermissionPolicyApi.PolicyChooserListener {

    /**
     * Expected to be set by the injection in setupComponents before any use, like the other
     * lateinit fields here.
     */
    lateinit var viewModelFactory: AssignViewModel.AssignViewModelFactory

    lateinit var controller: UserAssignController

    lateinit var appToast: ErrorToaster

    /**
     * Resolved from the Router in onViewCreated, so handleNfcToken and handleFaceId must not run
     * before that.
     */
    private lateinit var identificationService: DeviceDialogProvider
    /**
     * Keeps the last VPN or Wi-Fi chooser so the update-success subscriptions can dismiss it.
     */
    private var dialog: ZalbeNexChooseFragment? = null
    private val args by args<Arguments>()
    /**
     * Creates the view model lazily on first access, bound to this fragment's lifecycle.
     */
    private val viewModelLazy = lifecycleAwareLazy(
        this,
        AssignViewModelLazy(this, AssignViewModel::class, AssignViewModel::class)
    )
    private val viewModel: AssignViewModel get() = viewModelLazy.value as AssignViewModel
    override fun setupComponents() {
        UserComponentProvider.inject(this)

    }

    /**
     * Runs inside withState, so every controller field below is read from one consistent snapshot
     * of the view state.
     */
    override fun invalidate() {
        withState(viewModel) { state ->
            controller.policies = state.policies
            controller.workerInfo = state.workerInfo
            controller.workerDates = state.workerDatas
            controller.userDevices = state.userDevices
            // User-level entries come first, then group-level ones; the lists are only
            // concatenated, not merged.
            controller.userWifi = state.userCurWifiByUser + state.userWifiByGroup
            controller.userVPNs = state.userCurVPNsByUser + state.userVPNsByGroup
            controller.userApps = state.userApps
            controller.userPinCodeLimit = state.accessPinCodeLimit
            controller.userHasPinCode = state.hasAccessPinCode
            val asyncs = listOf<Async<Any>>(
                state.userVPNRequest,
                state.userWiFiRequest,
                state.userAppsRequest,
                state.userDeviceRequest,
                state.policiesRequest
            )
            // Content once any request succeeded or NFC info is known; error only when every request failed
            if (asyncs.any { it is Success } || controller.nfcInfo != null) {
                controller.showContent()
            } else if (asyncs.any { it is Loading }) {

                // With showLoading false this branch leaves the previous status unchanged, so a
                // reload can stay silent.
                if (state.showLoading) controller.showLoading()
            } else if (asyncs.all { it is Fail }) {
                controller.showError()
            } else {
                // Reached for mixes that have no Success or Loading and are not all Fail, such as
                // some requests never started.
                controller.showEmpty()
            }

            controller.requestModelBuild()

            val policyRequest = listOf(state.deletePolicyRequest, state.deleteApplicationRequest)
            // Checked in order: the first Loading request shows the loading dialog and leaves
            // withState, and each earlier request dismisses it. Example: policy deletion done and
            // application deletion loading means dismiss, then show.
            policyRequest.forEach {
                if (it is Loading) {
                    activity.let { a -> (a as BaseActivity).showLoading() }
                    return@withState
                }
                activity.let { a -> (a as BaseActivity).dismissLoadingDialog() }
            }
        }
    }

    override fun buildController(): MultiStatusController = controller

    override fun onRetry() {
        // The retry action of the error view reloads everything through the view model.
        viewModel.reload()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored; only RESULT_OK reaches the request-code switch.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // Matches the request code used when routing to the assign-by-user screen, so assigned
            // applications are reloaded on return.
            233 -> {
                viewModel.loadApplications()
            }
        }
    }

    override fun onPolicyChosen(permissionGroups: MutableList<PermissionGroup>) {
        // Called by the policy chooser opened in onPolicyClicked, which received this fragment as
        // its listener.
        viewModel.setPermissionGroups(permissionGroups)
    }

    data class Arguments(
        val workerInfo: CompanyWorkerInfo,
        val workerData: List<WorkerData>
    ) : Parcelable {
        override fun describeContents(): Int = 0
        /**
         * Writes the worker info, the list size and then each item; createFromParcel reads in
         * exactly this order, so both must change together. Example: two WorkerData items write
         * one parcelable, the int 2 and two parcelables.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(workerInfo, flags)
            parcel.writeInt(workerData.size)
            workerData.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        class ArgumentsCreator : Parcelable.Creator<Arguments> {
            override fun createFromParcel(parcel: Parcel): Arguments {
                // The not-null assertion throws if a null worker info was written.
                val workerInfo = parcel.readParcelable<CompanyWorkerInfo>(Arguments::class.java.classLoader)!!
                val size = parcel.readInt()
                val workerData = ArrayList<WorkerData>(size)
                for (i in 0 until size) {
                    workerData.add(parcel.readParcelable<WorkerData>(Arguments::class.java.classLoader)!!)
                }
                return Arguments(workerInfo, workerData)
            }
            override fun newArray(size: Int): Array<Arguments?> = arrayOfNulls(size)
        }
        companion object { @JvmField val CREATOR: Parcelable.Creator<Arguments> = ArgumentsCreator() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller.workerInfo = args.workerInfo
        identificationService =
            Router.getService(DeviceDialogProvider::class.java, "/singleton", context) as DeviceDialogProvider

        // uniqueOnly delivers each distinct result once, so the toast and dismissal do not repeat
        // when the subscription is re-delivered; failures go to the error toaster.
        viewModel.asyncSubscribe(UserAssignViewState::updateVPNRequest, uniqueOnly(),
            onFail = { appToast.handleError(it) }) {
            appToast.showToast(getString(R.string.uum_done))
            dialog?.dismiss()
        }

        viewModel.asyncSubscribe(UserAssignViewState::updateWifiRequest, uniqueOnly(),
            onFail = { appToast.handleError(it) }) {
            appToast.showToast(getString(R.string.uum_done))
            dialog?.dismiss()
        }

        controller.callback = object : UserAssignController.UserAssignCallback {
            override fun onNfcSelected(token: NfcToken?, val_mode: Int) {
                handleNfcToken(token, val_mode)
            }

            override fun onVpnClicked(selected: Boolean) {
                // Called before each chooser is shown, as in the Wi-Fi handler.
                viewModel.resetState()
                dialog = ZalbeNexChooseFragment(10, selected)
                dialog?.show(childFragmentManager, "vpn")
            }

            override fun onApplicationSelected(application: Application) {
                viewModel.unassignApplication(application)
            }

            override fun onWifiClicked(selected: Boolean) {
                viewModel.resetState()
                dialog = ZalbeNexChooseFragment(11, selected)
                dialog?.show(childFragmentManager, "wifi")
            }

            override fun onPinCodeClicked(pinCodeValue: String, pinCodeLimit: Int) {
                // The worker id comes from the current view state; after a save the dialog closes
                // and PIN codes are reloaded.
                withState(viewModel) { state ->
                    val dialog = PinCodeSetFragment.newInstance(state.workerInfo.id, pinCodeValue, pinCodeLimit)
                    dialog.pinCodeCallback = object : PinCodeSetFragment.PinCodeCallback {
                        override fun onPinCodeSaved(pinCodeValue: String?) {
                            dialog.dismiss()
                            viewModel.loadPinCodes()
                        }
                    }
                    // Shown on the parent fragment manager; if it is null the dialog is silently
                    // not shown.
                    fragmentManager?.let { dialog.show(it, "PinCodeSetting") }
                }
            }

            override fun onFaceClicked(faceId: String) {
                handleFaceId(faceId)
            }

            override fun onPolicyClicked(canAssign: Boolean) {
                withState(viewModel) { state ->
                    val service =
                        Router.getService(PermissionPolicyApi::class.java, "/singleton", context) as PermissionPolicyApi
                    // Passes the current policies and this fragment as the listener, so the chosen
                    // groups come back through onPolicyChosen.
                    service.showUserPolicyChooseFragment(
                        childFragmentManager, state.workerInfo.id, state.policies,
                        false, canAssign, this@UserAssignFragment
                    )
                }
            }

            override fun onAddApplicationClicked(userApps: List<Application>) {
                withState(viewModel) { state ->
                    val appIdList = arrayListOf<String>()
                    for (app in userApps) {
                        appIdList.add(app.appId)
                    }
                    val workerInfo = state.workerInfo
                    // Falls back to the first name when the alias is null or empty; example: alias
                    // "" gives firstName.
                    val name = if (workerInfo.alias.isNullOrEmpty()) workerInfo.firstName else workerInfo.alias
                    val userInfo = UnassignedUser(
                        "",
                        workerInfo.id,
                        workerInfo.avatar,
                        workerInfo.name,
                        workerInfo.email,
                        name,
                        workerInfo.lastName
                    )
                    val arg = AssignAppByUserArgs(userInfo, appIdList)
                    Router.build("/application/assign_by_user")
                        .withParcelable(
                            "mvrx:arg", arg
                        )
                        .withRequestCode(233)
                        .navigate(this@UserAssignFragment)
                }
            }
        }
    }

    /**
     * Returns the block's result through withState, hence Unit?. A null token opens device
     * selection for the worker; otherwise the token is wrapped with val_mode as its status and
     * opened in the NFC operation dialog.
     */
    fun handleNfcToken(token: NfcToken?, val_mode: Int): Unit? = withState(viewModel) { state ->
        val info = state.workerInfo
        if (token == null) {
            val dialog = identificationService.SelectDeviceFragment(info.id,
                info.showFirstName, info.showLastName, "",
                "USER_DETAIL_INFO", false, false,
                108, false,
                object : DeviceDialogProvider.NfcTokenListener {
                    override fun onTokenReceived(token: NfcToken) {
                        (activity as StaffDetailActivity).registerNfcToken(token)
                    }
                }
            )
            dialog?.show(childFragmentManager, "select")
        } else {
            val nfc = NfcManageResult()
            nfc.id = info.id
            nfc.token = token.token
            nfc.note = token.note
            nfc.nfc_id = token.nfcId
            nfc.status = val_mode
            nfc.firstName = info.showFirstName
            nfc.lastName = info.showLastName
            nfc.name = info.showName
            // The NFC dialog is shown only while the fragment has a context.
            context?.let {
                identificationService.showNfcOperationDialog(it, nfc, false,
                    object : DeviceDialogProvider.NfcOperationListener {
                        // These callbacks only toggle the activity's loading dialog; the add,
                        // update and delete ones below also update NFC data in the view model.
                        override fun onNfcStart() {
                            (activity as app.resources.BaseActivity).dismissLoadingDialog()
                        }

                        override fun onNfcStop() {
                            (activity as app.resources.BaseActivity).showLoading()
                        }

                        override fun onNfcDismiss() {
                            (activity as app.resources.BaseActivity).dismissLoadingDialog()
                        }

                        override fun onNfcCardAdded(nfc: String, result: NfcManageResult) {
                            (activity as app.resources.BaseActivity).dismissLoadingDialog()
                            viewModel.setNfcValue(1)
                        }

                        override fun onNfcCardUpdated(nfc: String, result: NfcManageResult) {
                            (activity as app.resources.BaseActivity).dismissLoadingDialog()
                            viewModel.setNfcValue(3)
                        }

                        override fun onNfcCardCancelled() {
                            (activity as app.resources.BaseActivity).dismissLoadingDialog()
                        }

                        override fun onNfcCardDeleted(nfc: String, result: NfcManageResult) {
                            (activity as app.resources.BaseActivity).dismissLoadingDialog()
                            viewModel.removeNfcData()
                        }
                    }, 108,
                    childFragmentManager, "USER_DETAIL_INFO")
            }
        }
    }

    /**
     * Reads the worker from the launch arguments, not the view state. An empty faceId routes
     * straight to the face screen; otherwise the face operation dialog opens first.
     */
    fun handleFaceId(faceId: String) {
        val info = args.workerInfo
        if (TextUtils.isEmpty(faceId)) {

            Router.build("/face")
                .withString("EXTRA_WORKER_ID", info.id)
                .withString("EXTRA_FACE_ID", faceId)
                .withRequestCode(102)
                .navigate(activity)
        } else {
            val browseFace = FaceManageResult()
            browseFace.id = info.id
            browseFace.face_id = faceId

            identificationService.showFaceOperationDialog(activity, browseFace,
                object : DeviceDialogProvider.FaceOperationListener {
                    override fun onFaceSuccess(item: FaceManageResult) {

                        // After a successful face operation the face screen opens with the id
                        // returned in the result item.
                        Router.build("/face")
                            .withString("EXTRA_WORKER_ID", info.id)
                            .withString("EXTRA_FACE_ID", item.face_id)
                            .withRequestCode(102)
                            .navigate(activity)
                    }

                    override fun onFaceRetry() {
                        (activity as app.resources.BaseActivity).showLoading()
                    }

                    override fun onFaceCancel() {
                        (activity as app.resources.BaseActivity).dismissLoadingDialog()
                    }

                    override fun onFaceDeleted(item: FaceManageResult) {
                        (activity as app.resources.BaseActivity).dismissLoadingDialog()
                        // Only a deletion clears face data in the view model; retry and cancel
                        // just toggle the loading dialog.
                        viewModel.removeFaceData()
                    }
                })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Lets the host push fresh worker data into the view model; the same holds for
     * updateWorkerInfo below.
     */
    fun updateWorkerData(data: List<WorkerData>) {
        viewModel.setWorkerData(data)
    }

    fun updateWorkerInfo(data: CompanyWorkerInfo) {
        viewModel.setCompanyWorkerInfo(data)
    }

    companion object {
        fun newInstance(
            workerInfo: CompanyWorkerInfo,
            workerData: List<WorkerData>
        ): UserAssignFragment {
            return UserAssignFragment().apply {
                // "mvrx:arg" is the key the args delegate reads, so Arguments must be stored under
                // it.
                arguments = bundleOf("mvrx:arg" to Arguments(workerInfo, workerData))
            }
        }
    }
}
