/*
 * MvRx view model for one user's face records: it starts loading them on creation and keeps both
 * the list and the request's Async status in UserFaceViewState. It can also ask the server to
 * notify the user to register a face. Both actions read state through withState and do nothing
 * while a face load is Loading.
 */
package com.privovio.identification.ui.facemanage.FaceRecord

import android.annotation.SuppressLint
import android.content.Context
import com.airbnb.mvrx.Loading
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.inject.mvrx.DaggerMvRxViewModelFactory
import app.core.base.rx.RetryWithDelay
import com.privovio.basebusiness.result.applySchedulers
import com.privovio.identification.StringResIds
import com.privovio.identification.data.IdentificationRepository
import com.privovio.identification.di.IdentificationComponent
import com.privovio.identification.di.IdentificationComponentFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UserFaceViewModel constructor(
    initialState: UserFaceViewState,
    private val identificationApi: IdentificationRepository,
    context: Context,
    private val appToast: ErrorToaster
) : BaseViewModel<UserFaceViewState>(initialState){

    init {
        logStateChanges()
        loadFaces()
    }

    /**
     * The list is stored by setState inside map, so a failed load leaves the previous userFaces in
     * place while userFaceRequest becomes Fail; for example, a response whose data holds a null
     * list yields userFaces = [] and Success([]).
     */
    fun loadFaces() = withState {
        if (it.userFaceRequest is Loading) return@withState
        val userId = it.userId ?: return@withState
        // Failures go through RetryWithDelay before any error reaches execute.
        val observable = identificationApi.getFaceRecord(userId = userId, needUrl = true)
            .applySchedulers()
            .retryWhen(RetryWithDelay(3, 1000))
            .map { result ->
                val faceList = result.data as FaceInfoList?
                faceList?.list.orEmpty().also { list ->
                    setState { copy(userFaces = list) }
                }
            }
        observable.execute { copy(userFaceRequest = it) }
    }

    @SuppressLint("CheckResult")
    fun notifyFaceRegister() = withState {
        if (it.userFaceRequest is Loading) return@withState
        val userId = it.userId ?: return@withState

        // Subscribed on the io scheduler and observed on the main thread, so the toast is shown
        // from the UI thread; the Disposable is not kept, which is what the CheckResult
        // suppression covers.
        identificationApi.getFaceNotify(userId = userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
               if (result.isSuccess()){
                   // A result that is not isSuccess, or a stream error, shows the failure toast.
                   appToast.showResToast(StringResIds.identification_face_notify_success)
               }else {
                   appToast.showResToast(StringResIds.identification_face_notify_failed)
               }
            }, {
                appToast.showResToast(StringResIds.identification_face_notify_failed)
            })
    }

    /**
     * It has the same guard as loadFaces, so a reload is ignored while a load is still in
     * progress.
     */
    fun reloadFaces() = loadFaces()

    companion object : DaggerMvRxViewModelFactory<UserFaceViewModel, UserFaceViewState>(
        UserFaceViewModel::class.java,
        block = { (IdentificationComponentFactory.getComponent(it) as IdentificationComponent).getViewModelFactories() }
    )

}
