/*
 * Drives an NFC credential transfer screen: it shows the pending transfer's details, submits it
 * through IdentificationRepository.updateWorkerCredential and reports the outcome back to
 * NfcTypeInView. The caller must set nfcResult and nfcId before use, since onCreate and
 * submitNfcTransfer read nfcResult and do nothing when it is null. The request runs through
 * SchedulerTransformer, hides loading once it ends either way, and is bound to the view's
 * lifecycle. Success posts a Cache event on the default EventBus, and failures end in a toast, an
 * error on the view, or both.
 */
package com.privovio.identification.credentials.di

import android.content.Context
import android.text.TextUtils
import app.core.log.AnalyticsTracker
import app.core.base.rx.RxLifecycleUtils
import app.mvp.BasePresenter
import app.core.base.rx.SchedulerTransformer
import com.privovio.basebusiness.model.Cache
import com.privovio.basebusiness.helpers.ErrorMessageManager
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.data.models.da.ImmutableDATokenParam
import com.privovio.data.models.nfc.NfcTransferResult
import com.privovio.identification.R
import com.privovio.identification.data.IdentificationRepository
import org.greenrobot.eventbus.EventBus
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.inject.Inject

class NfcTypeInPresenter(view: NfcTypeInView) : BasePresenter<NfcTypeInView>(view) {
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var toast: ErrorToaster

    @Inject
    lateinit var identificationRepository: IdentificationRepository

    @Inject
    lateinit var locationPreference: LocationPreferences

    @Inject
    lateinit var apiError: ErrorMessageManager

    init {
        AnalyticsTracker.getInstance().getLogger("ui", "NfcTypeInPresenter")
    }

    /**
     * Transfer to submit; when it is null, both onCreate and submitNfcTransfer leave the view
     * untouched.
     */
    @JvmField
    var nfcResult: NfcTransferResult? = null
    @JvmField
    var nfcId: String? = null

    fun submitNfcTransfer() {
        nfcResult?.let {
            view.showPendingTransfer(it)
            // Passes an empty user id when the result has no bound user, and site_id comes from
            // the checked building in LocationPreferences.
            identificationRepository.updateWorkerCredential(
                    "nfc",
                    it.bindto_user?.user_id ?: "",
                    true,
                    ImmutableDATokenParam.builder()
                            .token(it.token)
                            .nfc_id(nfcId)
                            .note(it.note)
                            .site_id(locationPreference.checkedBuildingId)
                            .build()
            ).compose(SchedulerTransformer())
                    .doAfterTerminate { view.hideLoading() }
                    .compose(RxLifecycleUtils.bindToLifecycle(view))
                    .subscribe(
                            {
                                if (it.isSuccess) {
                                    EventBus.getDefault().post(Cache())
                                    it.data?.let { nfcResult ->
                                        view.showTransferResult(nfcResult)
                                    }
                                } else {
                                    // Prefers the locally mapped message for the numeric result
                                    // code and falls back to the server's msg when the lookup
                                    // gives null or empty, so an unmapped code keeps it.msg.
                                    var message = apiError.getMessage(it.code.toString())
                                    if (message.isNullOrEmpty()) {
                                        message = it.msg
                                    }
                                    // The toast is skipped for an empty message, but showError is
                                    // still called.
                                    if (!TextUtils.isEmpty(message)) {
                                        toast.showToast(message)
                                    }
                                    view.showError(message)
                                }
                            }, {
                        showErrorToast(it)
                    }
                    )
        }
    }

    private fun showErrorToast(it: Throwable) {
        // Timeout, connect and unknown-host failures get the no-network hint, and any other
        // throwable gets the generic unknown-error string.
        when (it) {
            is TimeoutException, is SocketTimeoutException, is ConnectException, is UnknownHostException -> {
                toast.showToast(context.getString(R.string.uum_status_no_network_hint))
            }
            else -> {
                toast.showToast(context.getString(R.string.uum_error_unknown))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCreate() {
        super.onCreate()
        nfcResult?.let {
            view.showTransferDetail(it)
        }
    }
}
