/*
 * Implements DeviceDialogProvider for the identification module by opening device-selection, face
 * and NFC management screens and passing their outcomes to the caller's listeners. Construction
 * fetches IdentificationRepository from the module component for the given context, and every
 * request below goes through it. Card list and status lookups return the repository's observables
 * without subscribing. The face delete and the card recover, loss and unbind actions subscribe at
 * once, signal the caller on subscription, then report success or failure through separate
 * callbacks. Replacing a card instead opens SelectDevicesFragment and broadcasts the read token on
 * the default EventBus.
 */
package com.privovio.identification.navigation

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.DialogFragment
import app.device.dialog.DeviceDialogProvider
import com.privovio.basebusiness.model.CardAddedEvent
import com.privovio.basebusiness.rxjava.ResultTransformer
import com.privovio.basebusiness.rxjava.ToastSubscriber
import com.privovio.data.models.JsonPageResult
import com.privovio.data.models.JsonResult
import com.privovio.data.models.facepp.FaceManageResult
import com.privovio.data.models.nfc.NfcCard
import com.privovio.data.models.nfc.NfcManageResult
import com.privovio.data.models.nfc.NfcToken
import com.privovio.data.models.nfc.NfcTransferResult
import com.privovio.identification.data.IdentificationRepository
import com.privovio.identification.di.IdentificationComponentFactory
import com.privovio.identification.ui.facemanage.FaceManageDialog
import com.privovio.identification.ui.nfcmanager.NfcActionHelper
import com.privovio.identification.ui.register.device.SelectDevicesFragment
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus

class IdentificationNavigator(val context: Context) : DeviceDialogProvider {

    private val identificationRepository: IdentificationRepository

    init {
        val component = IdentificationComponentFactory.getComponent(context)
        identificationRepository = component.getIdentificationRepository()
    }


    /**
     * Null operator fields become empty strings. The fragment is returned unshown, so the caller
     * must display it.
     */
    override fun SelectDeviceFragment(op: String?, opFirstName: String?, opLastName: String?, opAvatar: String?, fromWhere: String, fromAddOperator: Boolean,
                                         fromLocal: Boolean, nfcListenType: Int, fromBussiness: Boolean, nfcListener: DeviceDialogProvider.NfcTokenListener?): DialogFragment {
        // Arguments go in positionally: the four operator strings, then fromAddOperator,
        // fromLocal, fromWhere, nfcListenType and fromBussiness. This order differs from the order
        // of this method's own parameters.
        val deviceFragment = SelectDevicesFragment.Factory.newInstance(op
            ?: "", opFirstName ?: "",
            opLastName
                ?: "", opAvatar
                ?: "", fromAddOperator, fromLocal, fromWhere, nfcListenType, fromBussiness)


        // Adapts the provider's listener; when nfcListener is null, read tokens are dropped.
        deviceFragment.nfcListener = (object : SelectDevicesFragment.OnNfcTokenListener {
            override fun onNfcTokenRead(nfcToken: NfcToken) {
                if (nfcListener != null) {
                    nfcListener.onTokenReceived(nfcToken)
                }
            }
        })
        return deviceFragment
    }


    fun checkNfcCard(nfcId: String?): Observable<JsonResult<NfcTransferResult>> {
        // A null card id is sent as an empty string.
        return identificationRepository.checkNfcStatus(nfcId ?: "")
    }

    override fun getNfcList(page: Int, nfcType: Int): Observable<JsonPageResult<List<NfcCard>>> {
        // Page size is fixed at 20, while page and nfcType pass through unchanged.
        return identificationRepository.getNfcCardList(page, 20, nfcType)
    }


    override fun showFaceOperationDialog(context: Context, result: FaceManageResult, callBack: DeviceDialogProvider.FaceOperationListener) {
        val dialog = FaceManageDialog(context)
        // setCancelable(false) stops the back key from cancelling the dialog.
        dialog.setCancelable(false)
        dialog.setOperationListener(object : FaceManageDialog.OnFaceActionListener {
            override fun onSuccess(operationResult: FaceManageResult?) {
                callBack.onFaceSuccess(operationResult)
            }

            // Deleting a face first fires onFaceRetry on subscription, which subscribeOn places on
            // the main thread. On success it calls onFaceDeleted with the same item; on failure it
            // calls onFaceCancel after the ToastSubscriber's own error handling.
            override fun onDelete(item: FaceManageResult) {
                val token = item.getFace_id()
                identificationRepository.deleteFaceToken(token)
                    .compose(ResultTransformer<JsonResult<Void>>())
                    .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnSubscribe(io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable> { callBack.onFaceRetry() })
                    .subscribe(object : ToastSubscriber<JsonResult<Void>>(context) {
                        override fun onError(t: Throwable) {
                            super.onError(t)
                            callBack.onFaceCancel()
                        }

                        override fun onNext(t: JsonResult<Void>) {
                            callBack.onFaceDeleted(item)
                        }
                    })
            }
        })
        dialog.bind(result)
    }


    override fun showNfcOperationDialog(context: Context, result: NfcManageResult, fromOperator: Boolean,
                               callBack: DeviceDialogProvider.NfcOperationListener, nfcType: Int, fragmentManager: FragmentManager, fromWhere: String?) {
        val actionHelper = NfcActionHelper(context, fromOperator)
        actionHelper.setWithName(false)
        actionHelper.setListener(object : NfcActionHelper.NfcActionListener {
            // Recovering a card fires onNfcStop on subscription. On success it calls
            // onNfcCardAdded; on failure it calls onNfcDismiss after the ToastSubscriber's own
            // error handling.
            override fun onRecover(nfcId: String, operationResult: NfcManageResult?) {
                identificationRepository.recoverNfc(nfcId)
                    .compose(ResultTransformer<JsonResult<Void>>())
                    .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnSubscribe(io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable> { callBack.onNfcStop() })
                    .subscribe(object : ToastSubscriber<JsonResult<Void>>(context) {
                        override fun onError(t: Throwable) {
                            super.onError(t)
                            callBack.onNfcDismiss()
                        }

                        override fun onNext(t: JsonResult<Void>) {
                            callBack.onNfcCardAdded(nfcId, operationResult)
                        }
                    })
            }

            override fun onReportLoss(nfcId: String, operationResult: NfcManageResult?) {
                // When fromOperator is true, the by-user loss endpoint is called; otherwise the
                // plain endpoint is called with the same id.
                val observable = if (fromOperator) identificationRepository.reportNfcLossByUser(nfcId) else identificationRepository.reportNfcLoss(nfcId)
                observable.compose(ResultTransformer<JsonResult<Void>>())
                    .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnSubscribe(io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable> { callBack.onNfcStop() })
                    .subscribe(object : ToastSubscriber<JsonResult<Void>>(context) {
                        override fun onError(t: Throwable) {
                            super.onError(t)
                            // Unlike the other actions, a failed loss report calls onNfcStart.
                            callBack.onNfcStart()
                        }

                        override fun onNext(t: JsonResult<Void>) {
                            callBack.onNfcCardUpdated(nfcId, operationResult)
                        }
                    })
            }

            // Opens device selection for the staff id, with nfcType as requestCode. Missing name
            // and avatar fields, and a null fromWhere, become empty strings. A read token is
            // announced as a CardAddedEvent on the default EventBus rather than through callBack,
            // with a null note sent as an empty string.
            override fun onReplace(staffId: String, operationResult: NfcManageResult?) {
                val avatar = operationResult?.getAvatar() ?: ""
                val firstName = operationResult?.getFirstName() ?: ""
                val lastName = operationResult?.getLastName() ?: ""
                val showDeviceFragment = SelectDevicesFragment.Factory.newInstance(staffId, firstName, lastName, avatar,
                    isFrom = fromWhere ?: "", requestCode = nfcType)
                showDeviceFragment.nfcListener = (object : SelectDevicesFragment.OnNfcTokenListener {
                    override fun onNfcTokenRead(nfcToken: NfcToken) {
                        var nfcNote = nfcToken.note
                        if (nfcNote == null) {
                            nfcNote = ""
                        }
                        EventBus.getDefault().post(CardAddedEvent(nfcNote, nfcToken.nfcId))
                    }
                })
                showDeviceFragment.show(fragmentManager, "SelectDeviceFragment")
            }

            // Unbinding calls waitAllocateNfc. It fires onNfcStop on subscription,
            // onNfcCardDeleted on success and onNfcCardCancelled on failure.
            override fun onUnbind(nfcId: String, operationResult: NfcManageResult?) {
                identificationRepository.waitAllocateNfc(nfcId)
                    .compose(ResultTransformer<JsonResult<Void>>())
                    .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnSubscribe(io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable> { callBack.onNfcStop() })
                    .subscribe(object : ToastSubscriber<JsonResult<Void>>(context) {
                        override fun onError(t: Throwable) {
                            super.onError(t)
                            callBack.onNfcCardCancelled()
                        }

                        override fun onNext(t: JsonResult<Void>) {
                            callBack.onNfcCardDeleted(nfcId, operationResult)
                        }
                    })
            }
        })
        // The sheet opens only after the listener above is attached.
        actionHelper.showActionSheet(result)
    }
}
