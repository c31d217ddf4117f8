/*
 * Runs an NFC card read for one worker on one device: it asks the server for a read session, polls
 * that session's status, shows a per-second countdown and uploads the card data as the worker's
 * credential. A successful requestSession goes through SessionSubscriber, which stores the session
 * id, clears the expired flag, starts one poll and restarts the countdown; onResume starts the
 * same poll and countdown for any session already held. The poll's error code decides what happens
 * next: retry after two seconds, stop the countdown, or request a fresh session. The flags
 * reading, sessionExpired and sessionBound control when polls may start and whether onDestroy
 * still deletes the session.
 */
package com.privovio.identification.ui.register.read.factory

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import app.core.log.AnalyticsTracker
import app.core.base.rx.RxLifecycleUtils
import app.mvp.BasePresenter
import app.core.base.rx.SchedulerTransformer
import com.privovio.basebusiness.helpers.ErrorMessageManager
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.model.Cache
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.basebusiness.rxjava.ResultTransformer
import com.privovio.basebusiness.rxjava.ToastSubscriber
import com.privovio.data.models.JsonResult
import com.privovio.data.models.da.ImmutableDATokenParam
import com.privovio.data.models.device.Device
import com.privovio.data.models.nfc.NfcSession
import com.privovio.data.models.nfc.NfcSessionParam
import com.privovio.data.models.nfc.NfcTransferResult
import com.privovio.identification.R
import com.privovio.identification.data.IdentificationRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class NfcTypeInPresenter (view: NfcTypeInView) : BasePresenter<NfcTypeInView>(view) {

    init {
        AnalyticsTracker.getInstance().getLogger("ui", "NfcTypeInPresenter")
    }
    /**
     * Sent in the session request; uploadNfcInfo asserts it non-null, so it must be set before
     * submitNfcInfo.
     */
    @JvmField
    var workerId: String?=null
    @JvmField
    var device: Device?=null

    lateinit var identificationRepository: IdentificationRepository
    lateinit var toast: ErrorToaster
    lateinit var context: Context
    lateinit var apiError: ErrorMessageManager
    lateinit var locationPreference: LocationPreferences
    /**
     * Once true, bindSession skips the server delete; it is set after a successful delete or
     * through setSessionBound.
     */
    private var sessionBound: Boolean = false
    @JvmField
    var sessionId: String?=null
    private var nfcResult: NfcTransferResult?=null
    /**
     * Set when the server reports the session missing, and it blocks further polls until
     * SessionSubscriber clears it for a new session.
     */
    private var sessionExpired: Boolean = false
    /**
     * True while a status request is in flight, so calls from onResume, SessionSubscriber and
     * delayed retries cannot overlap.
     */
    private var reading: Boolean = false
    /**
     * Countdown subscription; startCountdown assigns it, and disposeTimer reads it without
     * checking that it is initialized.
     */
    private lateinit var observable: Disposable
    private var countdownSeconds: Long = 119L

    /**
     * Deletes the server session unless that has already happened, then stops the countdown.
     */
    override fun onDestroy() {
        super.onDestroy()
        bindSession()
        disposeTimer()
    }

    private fun bindSession() {
        if (sessionBound || sessionId.isNullOrBlank()) {
            return
        }

        // Delete errors are swallowed, which leaves sessionBound false.
        identificationRepository.deleteNfcSession(sessionId!!)
                .compose(SchedulerTransformer())
                .subscribe(Consumer { sessionBound = true }, IgnoreErrorConsumer)
    }

    private fun fetchNfcInfo() {
        // A missing or blank id, an expired session, a poll in flight or a detached view each stop
        // the poll here.
        if (sessionId.isNullOrBlank() || sessionExpired || reading || view == null)
            return
        reading = true
        identificationRepository.getNfcSessionStatus(sessionId!!)
                .compose(ResultTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doFinally(Action { reading = false })
                .subscribe(Consumer { result ->
                    Log.d("dev","getNfcInfo success")
                    nfcResult = result?.data

                    // A non-null result is shown as already bound and the countdown stops; the
                    // data is kept for a later upload.
                    nfcResult?.let {
                        view.showAlreadyBound(it)
                    }
                    disposeTimer()
                }, Consumer { t->
                    t.printStackTrace()
                    when (t) {
                        is RetrofitResponseException ->
                            when {
                                // Session missing: mark it expired, stop the countdown, toast the
                                // mapped message and show a read error.
                                t.matchesCode(660001,"E_C_ACCESS_SESSION_NOT_FOUND") -> {
                                    sessionExpired = true
                                    disposeTimer()
                                    apiError.getMessage(t.code.toString()).apply {
                                        toast.showToast(this)
                                    }
                                    view.showNfcReadError()
                                }
                                // The server has no card data yet, so the same session is polled
                                // again after 2000 ms.
                                t.matchesCode(660002,"E_C_ACCESS_NFC_READ_POLL_TOKEN_EMPTY") -> {
                                    // need to retry this get poll
                                   Handler().postDelayed(object :Runnable {
                                       override fun run() {
                                           Log.d("dev","retry")
                                           fetchNfcInfo()
                                       }
                                   },2000)
                                }
                                // Provisioning failed: poll again after 2000 ms and show progress
                                // in the meantime.
                                t.matchesCode("E_U_NFC_CARD_PROVISION_FAILED") -> {
                                    // need to retry this get poll
                                    Handler().postDelayed(object :Runnable {
                                        override fun run() {
                                            Log.d("dev","NFC_CRAD_IS_FAST")
                                            fetchNfcInfo()
                                        }
                                    },2000)
                                    view.setProgressVisible(true)
                                }
                                // An invalid card stops the countdown and requests a replacement
                                // session with newSession null.
                                t.matchesCode("E_U_NFC_CARD_INVALID") -> {
                                    view.showCardInvalid()
                                    disposeTimer()
                                    startNewSession()
                                }
                                // The card is already provisioned, which ends the read with no
                                // retry.
                                t.matchesCode("E_U_NFC_CARD_IS_PROVISION") -> {
                                    view.showCardProvisioned()
                                    disposeTimer()
                                }
                                else -> {
                                    view.showNfcReadError()
                                    disposeTimer()
                                }
                            }
                        else -> {
                            view.showNfcReadError()
                            disposeTimer()
                        }
                    }


                })
    }

    private fun showRequestError(t: Throwable) {
        // Timeouts, refused connections and unresolved hosts all count as network problems; any
        // other exception gets the generic message.
        if (t is TimeoutException
                || t is SocketTimeoutException
                || t is ConnectException
                || t is UnknownHostException) {
            toast.showToast(context.getString(R.string.uum_status_no_network_hint))
        } else {
            toast.showToast(context.getString(R.string.uum_error_unknown))
        }
    }

    private fun uploadNfcInfo(cache: Boolean) {
        // Does nothing until a poll has stored a result.
        nfcResult?.let {
            view.showNfcInfo(it)
            // The token, id and note come from the read result, and the site comes from the
            // checked building in location preferences; submitNfcInfo passes cache as true.
            identificationRepository.updateWorkerCredential("nfc", workerId!!, cache, ImmutableDATokenParam.builder()
                    .token(it.token)
                    .nfc_id(it.nfc_id)
                    .note(it.note)
                    .site_id(locationPreference.checkedBuildingId)
                    .build())
                    .compose(SchedulerTransformer())
                    .doFinally(Action {
                        view.hideLoading()
                    })
                    .compose(RxLifecycleUtils.bindToLifecycle(view))
                    .subscribe(Consumer { result ->
                        if (result.isSuccess) {
                            // Posts an empty Cache event to tell subscribers the data changed.
                            EventBus.getDefault().post(Cache())
                            result.data?.let { view.onNfcInfoSaved(workerId!!, it) }
                        } else {
                            // Already bound: result.data is asserted non-null and shown as the
                            // existing binding.
                            if (result.isCodeEqual(360000, "E_U_ACCESS_NFC_HAS_BOUND")) {
                                view.showAlreadyBound(result.data!!)

                            } else {
                                // Uses the message mapped from the code and falls back to the
                                // server's own text when none is mapped; the toast appears only if
                                // the text is non-empty, while showError always runs.
                                var msg = apiError.getMessage(result.code.toString())
                                if (null == msg || msg.isEmpty()) {
                                    msg = result.msg
                                }
                                if (!TextUtils.isEmpty(msg)) {
                                    toast.showToast(msg)
                                }
                                view.showError(msg)
                            }
                        }
                    }, Consumer<Throwable> { t-> showRequestError(t)})
        }
    }

    private fun disposeTimer() {
        if (!observable.isDisposed) {
            observable.dispose()
        }
    }

    private fun startCountdown() {
        // The lateinit check lets the first call run before any timer exists.
        if (this::observable.isInitialized) disposeTimer()
        // With countdownSeconds 119, take(120) emits 0..119 each second starting at once, and map
        // turns these into 119 down to 0.
        observable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(countdownSeconds + 1)
                .map { countdownSeconds - it }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Long> { view.updateCountdown(it) }, IgnoreTickErrorConsumer)
    }


    /**
     * Does nothing without a device; the device's agentId is the container code and its uniqueId
     * the source.
     */
    fun requestSession(newSession:Boolean?) {
        device?.let { device ->
            view.setProgressVisible (false)
            val containerCode: String = device.agentId
            val source: String = device.uniqueId
            identificationRepository.createNfcSession(NfcSessionParam(workerId, containerCode, source, newSession))
                    .compose(ResultTransformer())
                    .compose(RxLifecycleUtils.bindToLifecycle(view))
                    .subscribe(SessionSubscriber(context, this, newSession))
        }
    }

    private object IgnoreErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
        }
    }

    private object IgnoreTickErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
        }
    }

    private class SessionSubscriber  constructor(context1:Context,private val presenter:NfcTypeInPresenter,newSession: Boolean?): ToastSubscriber<JsonResult<NfcSession>>(context1) {
        override fun onNext(t: JsonResult<NfcSession>) {
            // A missing session_id becomes an empty string, which fetchNfcInfo treats as blank, so
            // no poll runs.
            presenter.sessionId = t.data?.session_id ?: ""
            presenter.setSessionExpired(false)
            presenter.fetchNfcInfo()
            presenter.startCountdown()
        }
    }
    /**
     * Shows the device again, then resumes polling and restarts the countdown from its full
     * length.
     */
    override fun onResume() {
        super.onResume()
        device?.let { device ->
            view.showDevice(device)
        }
        fetchNfcInfo()
        startCountdown()
    }


    fun restartSession() {
        startNewSession()
    }

    fun submitNfcInfo() {
        uploadNfcInfo(true)
    }

    fun setSessionBound(sessionBound: Boolean) {
        this.sessionBound = sessionBound
    }

    fun getNfcResult(): NfcTransferResult? = nfcResult

    fun setNfcResult(nfcResult: NfcTransferResult?) {
        this.nfcResult = nfcResult
    }

    fun setReading(reading: Boolean) {
        this.reading = reading
    }

    fun setSessionExpired(sessionExpired: Boolean) {
        this.sessionExpired = sessionExpired
    }

    private fun startNewSession() {
        // Passes null rather than true for newSession.
        return requestSession(null)
    }

}
