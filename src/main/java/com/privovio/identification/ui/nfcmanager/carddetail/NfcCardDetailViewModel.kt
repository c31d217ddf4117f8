/*
 * A view model backing an NFC card detail screen, holding the request states and loaded data in
 * NfcCardDetailViewState. Creating it starts a load of the card's status and access logs. Each
 * card action calls IdentificationRepository on the IO scheduler and stores its Async result in
 * its own state field. Most actions then post a quiet reload of status and logs 500 ms later
 * through a shared main-thread Handler, and onCleared drops any reload still pending.
 */
package com.privovio.identification.ui.nfcmanager.carddetail

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.basebusiness.result.toAsync
import com.privovio.basebusiness.result.toAsyncResult
import com.privovio.data.models.JsonPageResult
import com.privovio.data.models.JsonResult
import com.privovio.data.models.da.ImmutableDATokenParam
import com.privovio.data.models.log.LogData
import com.privovio.data.models.log.LogSource
import com.privovio.data.models.nfc.NfcTransferResult
import com.privovio.identification.data.IdentificationRepository
import app.logs.LogApi
import app.core.router.Router
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class NfcCardDetailViewModel(
    initialState: NfcCardDetailViewState,
    private val context: Context,
    private val identificationRepository: IdentificationRepository,
    private val locationPreference: LocationPreferences
) : BaseViewModel<NfcCardDetailViewState>(initialState) {

    /**
     * Resolved once through Router with the context; only loadLogs uses it, for log searches.
     */
    private var systemLogService: LogApi =
        Router.getService(LogApi::class.java, "/singleton", context)

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The first load shows the loading indicator.
     */
    init {
        logStateChanges()
        loadLogs(true)
    }

    /**
     * Sends the card's id to deleteNfc, or an empty string when card info or its id is null, and
     * records the outcome in cardDeleteRequest. No reload follows, unlike the other card actions.
     */
    fun refreshCard() = withState { state ->
        if (state.cardDeleteRequest is Loading) return@withState

        val nfcId = state.nfcCardInfo?.nfc_id.orEmpty()

        identificationRepository.deleteNfc(nfcId)
            .subscribeOn(Schedulers.io())
            .toAsync()
            .execute { copy(cardDeleteRequest = it) }

    }

    /**
     * Skipped while a previous load is Loading, so a delayed reload that lands during a running
     * load is dropped.
     */
    fun loadLogs(showLoading: Boolean) = withState { nfcCardInfoState ->

        if (nfcCardInfoState.nfcInfoRequest is Loading) return@withState

        setState {
            copy(showLoading = showLoading)
        }

        // A null id puts the text null into this filter, while checkNfcStatus receives an empty
        // string.
        val filter =
            "pr target(type eq \"nfc\") and pr target(id eq \"${nfcCardInfoState.nfcCardInfo?.nfc_id}\")"

        // Combine the card status with its access logs and publish both to the state
        identificationRepository.checkNfcStatus(nfcCardInfoState.nfcCardInfo?.nfc_id.orEmpty()).toAsync()
            .zipWith(systemLogService.searchLogsForNfc(1, 60, filter).toAsync(), object : BiFunction<JsonResult<NfcTransferResult>, JsonPageResult<LogData>, Pair<NfcTransferResult?, ArrayList<LogSource>>> {
                // Runs only after both requests have emitted. A null hits list yields an empty log
                // list. The state is written here, and the returned pair becomes the value of
                // nfcInfoRequest.
                override fun apply(t1: JsonResult<NfcTransferResult>, t2: JsonPageResult<LogData>): Pair<NfcTransferResult?, ArrayList<LogSource>> {
                    val user = t1.data

                    val logData = ArrayList<LogSource>()
                    t2.data?.hits?.forEach {
                        logData.add(it.source)
                    }

                    setState {
                        copy(
                            nfcUser = user,
                            logData = logData
                        )
                    }

                    return Pair(user, logData)
                }
            }).toAsyncResult()
            .execute { copy(nfcInfoRequest = it) }
    }

    /**
     * Both reload through loadLogs and differ only in whether the loading indicator is shown.
     */
    fun stopLoading() {
        loadLogs(false)
    }

    fun reloadLogs() {
        loadLogs(true)
    }

    /**
     * Calls recoverNfc and records the outcome in cardRecoverRequest. doFinally schedules the
     * reload on success or error alike.
     */
    fun deleteCard() = withState { state ->
        if (state.cardRecoverRequest is Loading) return@withState

        val nfcId = state.nfcCardInfo?.nfc_id.orEmpty()
        identificationRepository.recoverNfc(nfcId).subscribeOn(Schedulers.io())
            .toAsync().doFinally {
                mainHandler.postDelayed(
                    { loadLogs(false) },
                    500
                )
            }
            .execute { copy(cardRecoverRequest = it) }
    }

    /**
     * Token and note fall back to empty strings, nfc_id may be null, and the site comes from the
     * checked building in location preferences.
     */
    fun bindWorker(workerId: String) = withState { state ->
        if (state.userChangeRequest is Loading) return@withState

        val worker = workerId

        val nfcData = state.nfcCardInfo

        val params = ImmutableDATokenParam
            .builder()
            .token(nfcData?.token ?: "")
            .nfc_id(nfcData?.nfc_id)
            .note(nfcData?.note ?: "")
            .site_id(locationPreference.checkedBuildingId)
            .build()

        identificationRepository.updateWorkerCredential("nfc", worker, true, params).subscribeOn(Schedulers.io())
            .toAsync().doFinally {
                mainHandler.postDelayed(
                    { loadLogs(false) },
                    500
                )
            }
            .execute {
                // This reducer runs for Loading, Success and Fail, so nfcUser is null while the
                // call is pending or failed. update flips on every emission.
                copy(
                    nfcUser = it()?.data,
                    userChangeRequest = it,
                    update = !update
                )
            }
    }

    /**
     * Sends the id to waitAllocateNfc, with the same delayed reload after it finishes.
     */
    fun unbindCard() = withState { state ->
        if (state.cardUnassignRequest is Loading) return@withState

        identificationRepository.waitAllocateNfc(state.nfcCardInfo?.nfc_id.orEmpty())
            .subscribeOn(Schedulers.io())
                .toAsync().doFinally {
                mainHandler.postDelayed(
                    { loadLogs(false) },
                    500
                )
            }
            .execute { copy(cardUnassignRequest = it) }
    }

    /**
     * Passing null removes every pending delayed reload, so none can call loadLogs after the view
     * model is cleared.
     */
    override fun onCleared() {
        mainHandler.removeCallbacksAndMessages(null)
        super.onCleared()
    }


    interface AssistedFactory {
        fun create(state: NfcCardDetailViewState): NfcCardDetailViewModel
    }

    companion object : MvRxViewModelFactory<NfcCardDetailViewModel, NfcCardDetailViewState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: NfcCardDetailViewState
        ): NfcCardDetailViewModel {
            // Creation only works when the hosting activity is NfcCardDetailActivity; any other
            // activity makes this cast throw.
            return (viewModelContext.activity as NfcCardDetailActivity).viewModelFactory.create(state)
        }
    }
}
