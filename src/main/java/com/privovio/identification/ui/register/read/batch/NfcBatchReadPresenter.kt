/*
 * Runs a server-side NFC read session for one device and reports card outcomes to a BatchReadView.
 * createSession asks for a session, SessionCallback stores its id and starts transferCards and the
 * countdown, and transferCards asks once for the session status, re-asking after a delay for some
 * error codes. A card result is shown and a fresh session is requested right away, and
 * submitNfcResults uploads card-user pairs and then also opens a new session. sessionId,
 * sessionMissing, transferring and transferResult are the state these steps share. onPause deletes
 * the session and stops the countdown.
 */
package com.privovio.identification.ui.register.read.batch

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
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.basebusiness.result.applySchedulers
import com.privovio.basebusiness.result.checkResult
import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.basebusiness.rxjava.ResultTransformer
import com.privovio.basebusiness.rxjava.ToastSubscriber
import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.Device
import com.privovio.data.models.nfc.NfcAddBean
import com.privovio.data.models.nfc.NfcAddBeanParam
import com.privovio.data.models.nfc.NfcAddUser
import com.privovio.data.models.nfc.NfcSession
import com.privovio.data.models.nfc.NfcSessionParam
import com.privovio.data.models.nfc.NfcTransferResult
import com.privovio.identification.StringResIds
import com.privovio.identification.data.IdentificationRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class NfcBatchReadPresenter(view: BatchReadView) : BasePresenter<BatchReadView>(view) {

    init {
        AnalyticsTracker.getInstance().getLogger("ui", "NfcTypeInPresenter")
    }

    lateinit var identificationRepository: IdentificationRepository

    /**
     * Written by SessionCallback. transferCards and loadSessionIfNeeded do nothing while it is
     * null or blank.
     */
    @JvmField
    var sessionId: String? = null

    /**
     * Must be set before createSession, which returns without a request when it is null. Its
     * agentId and uniqueId become the session's controller and device ids.
     */
    @JvmField
    var device: Device? = null

    lateinit var toast: ErrorToaster

    lateinit var context: Context

    lateinit var apiError: ErrorMessageManager

    lateinit var locationPreference: LocationPreferences

    /**
     * Becomes true only after a successful delete, so a failed delete is tried again on the next
     * pause.
     */
    private var sessionRequested = false
    /**
     * Holds the countdown subscription; startCountdown must have assigned it before stopPolling
     * reads it, as it is lateinit.
     */
    private lateinit var observable: Disposable

    /**
     * Latest status data; finishTransfer calls showSuccess when it is non-null and showNoResult
     * otherwise.
     */
    var transferResult: NfcTransferResult? = null
    /**
     * Set when the server reports the session not found, which blocks transferCards until
     * SessionCallback clears it for a new session.
     */
    var sessionMissing = false
    /**
     * Prevents overlapping status requests; doOnTerminate resets it after success or error.
     */
    private var transferring = false
    private var polling = false
    /**
     * Starting value of the countdown: 119 yields 120 values, 119 down to 0.
     */
    private var countdownSeconds = 119L

    override fun onPause() {
        super.onPause()
        loadSessionIfNeeded()
        stopPolling()
    }

    /**
     * Resumes polling with any existing session id; before a session exists transferCards returns
     * at once.
     */
    override fun onResume() {
        super.onResume()
        device?.let { view.showDevice(it) }
        transferCards()
        startCountdown()
    }

    /**
     * onlyUseThisReader is sent as the reset flag, and beginSession passes null.
     */
    fun createSession(onlyUseThisReader: Boolean?) {
        val deviceValue = device ?: return
        // Clears the busy state set while a provisioning failure is being retried.
        view.setBusy(false)
        val param = NfcSessionParam(
            user_id = null,
            controller_id = deviceValue.agentId,
            device_id = deviceValue.uniqueId,
            reset = onlyUseThisReader
        )
        identificationRepository.createNfcSession(param)
            .compose(ResultTransformer())
            .compose(RxLifecycleUtils.bindToLifecycle<JsonResult<NfcSession>>(view))
            .subscribe(SessionCallback(context, this, onlyUseThisReader))
    }

    fun startSession() {
        beginSession()
    }

    /**
     * Adds one entry per result that has a current_user; missing nfc or user ids are sent as empty
     * strings and site_id is always empty. Example: three results, one without current_user,
     * upload two entries, but on success the count shown is 3.
     */
    fun submitNfcResults(nfcResults: List<NfcTransferResult>) {
        val addBeans = ArrayList<NfcAddBean>()
        for (result in nfcResults) {
            val currentUser = result.current_user ?: continue
            val nfcId = result.nfc_id ?: ""
            val userId = currentUser.user_id ?: ""
            addBeans.add(
                NfcAddBean(
                    nfc_id = nfcId,
                    site_id = "",
                    user = NfcAddUser(user_id = userId)
                )
            )
        }

        // With no usable entries nothing is uploaded and no new session is opened, yet the full
        // input count is still shown.
        if (addBeans.isEmpty()) {
            view.showUploadedCount(nfcResults.size)
            return
        }

        val buildingId = locationPreference.checkedBuildingId
        val param = NfcAddBeanParam(addBeans, buildingId)

        identificationRepository.addNfcWorkers(true, param)
            .applySchedulers()
            .checkResult()
            .compose(RxLifecycleUtils.bindToLifecycle<JsonResult<Any>>(view))
            .doOnSubscribe { view.showLoading() }
            .doOnTerminate {
                // Runs after both success and error, so a new session is always opened for the
                // next batch.
                view.hideLoading()
                beginSession()
            }
            .subscribe(
                Consumer { result ->
                    if (result == null) return@Consumer
                    if (result.isSuccess) {
                        view.showUploadedCount(nfcResults.size)
                    } else {
                        // Prefer the localized message for the code, fall back to the server text
                        var message = apiError.getMessage(result.code.toString())
                        if (message.isNullOrEmpty()) {
                            message = result.msg
                        }
                        // A toast appears only when the mapped message or the server message is
                        // non-empty.
                        if (!TextUtils.isEmpty(message)) {
                            toast.showToast(message)
                        }
                    }
                },
                Consumer { error -> showErrorToast(error) }
            )
    }

    /**
     * Opens a new session without the reset flag. It runs after each shown result, after an
     * invalid card and after every upload.
     */
    private fun beginSession() {
        createSession(null)
    }

    // Deletes the current NFC session on the server once
    private fun loadSessionIfNeeded() {
        if (sessionRequested) return
        val currentSession = sessionId
        // Nothing to delete until SessionCallback has stored an id.
        if (currentSession.isNullOrBlank()) return
        identificationRepository.deleteNfcSession(currentSession)
            .compose(SchedulerTransformer())
            .subscribe(
                Consumer { sessionRequested = true },
                IgnoreErrorConsumer
            )
    }

    /**
     * Makes a single status request. Further requests come from the delayed retries below, from
     * onResume or from SessionCallback.
     */
    private fun transferCards() {
        val currentSessionId = sessionId
        if (currentSessionId.isNullOrBlank()) return
        if (sessionMissing) return
        if (transferring) return
        if (view == null) return

        transferring = true
        identificationRepository.getNfcSessionStatus(currentSessionId)
            .compose(ResultTransformer())
            .compose(RxLifecycleUtils.bindToLifecycle<JsonResult<NfcTransferResult>>(view))
            .doOnTerminate { transferring = false }
            .subscribe(
                Consumer { result ->
                    transferResult = result?.data
                    // A non-null result is shown and replaced by a new session at once.
                    // stopPolling then disposes this countdown either way, and SessionCallback
                    // starts another when the new session arrives.
                    val resultValue = transferResult
                    if (resultValue != null) {
                        polling = false
                        view.showResult(resultValue)
                        beginSession()
                    }
                    stopPolling()
                },
                Consumer { error ->
                    error.printStackTrace()
                    // Only RetrofitResponseException codes pick a branch; any other error ends the
                    // read through finishTransfer.
                    if (error is RetrofitResponseException) {
                        val response = error
                        when {
                            // Session not found: later transferCards calls return early, the
                            // mapped message is shown and the read ends.
                            response.matchesCode(660001, "E_C_ACCESS_SESSION_NOT_FOUND") -> {
                                sessionMissing = true
                                val errorMessage = apiError.getMessage(response.code.toString())
                                toast.showToast(errorMessage)
                                finishTransfer()
                            }
                            // No card read yet: poll again after a short delay
                            response.matchesCode(660002, "E_C_ACCESS_NFC_READ_POLL_TOKEN_EMPTY") -> {
                                Handler().postDelayed({ transferCards() }, 2000L)
                            }
                            // Provisioning failure: retried after 2 s like an empty poll, with the
                            // view marked busy until createSession clears it.
                            response.matchesCode("E_U_NFC_CARD_PROVISION_FAILED") -> {
                                Handler().postDelayed({
                                    Log.d("wys", "NFC_CRAD_IS_FAST")
                                    transferCards()
                                }, 2000L)
                                view.setBusy(true)
                            }
                            // Invalid card: the countdown stops and a new session is requested.
                            response.matchesCode("E_U_NFC_CARD_INVALID") -> {
                                view.showInvalidCard()
                                stopPolling()
                                beginSession()
                            }
                            // Already provisioned: the countdown stops with no retry and no new
                            // session, so no further status request is made until onResume or a
                            // new session.
                            response.matchesCode("E_U_NFC_CARD_IS_PROVISION") -> {
                                view.showAlreadyProvisioned()
                                stopPolling()
                            }
                            else -> finishTransfer()
                        }
                    } else {
                        finishTransfer()
                    }
                }
            )
    }

    /**
     * Timeouts, refused connections and unresolved hosts get the no-network hint; any other error
     * gets the generic unknown-error text.
     */
    private fun showErrorToast(error: Throwable) {
        if (error is TimeoutException || error is SocketTimeoutException || error is ConnectException || error is UnknownHostException) {
            toast.showToast(context.getString(StringResIds.uum_status_no_network_hint))
        } else {
            toast.showToast(context.getString(StringResIds.uum_error_unknown))
        }
    }

    private fun finishTransfer() {
        if (transferResult == null) {
            view.showNoResult()
        } else {
            view.showSuccess()
        }
        stopPolling()
    }

    /**
     * Disposes only the countdown; retries already posted to a Handler still run.
     */
    private fun stopPolling() {
        if (!observable.isDisposed) {
            observable.dispose()
        }
    }

    // Emits the remaining seconds once per second down to zero
    private fun startCountdown() {
        // Example: ticks 0 to 119 map to 119 down to 0, the first at once because the initial
        // delay is zero.
        observable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .take(countdownSeconds + 1)
            .map { tick -> countdownSeconds - tick }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { seconds1 -> view.showCountdown(seconds1) },
                IgnoreTimerErrorConsumer
            )
    }

    /**
     * Stores the new id, or an empty string when the reply has none, which makes transferCards
     * return at once. It also clears sessionMissing, then starts polling and a fresh countdown.
     */
    class SessionCallback(
        context: Context,
        private val presenter: NfcBatchReadPresenter,
        retry: Boolean?
    ) : ToastSubscriber<JsonResult<NfcSession>>(context) {
        override fun onNext(result: JsonResult<NfcSession>) {
            val session = result.data
            val sessionId = session?.session_id ?: ""
            presenter.sessionId = sessionId
            presenter.sessionMissing = false
            presenter.transferCards()
            presenter.startCountdown()
        }
    }

    /**
     * Drops delete errors; sessionRequested stays false.
     */
    private object IgnoreErrorConsumer : Consumer<Throwable> {
        override fun accept(error: Throwable) {
        }
    }

    /**
     * Drops countdown errors so the interval stream still has an error handler.
     */
    private object IgnoreTimerErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
        }
    }
}
