/*
 * Registers and removes this device's Firebase push token with the account backend. initFirebase
 * reads a bundled google-services JSON picked by the stored API domain and finds the client entry
 * for this app's package. It then sets up the default FirebaseApp, first deleting existing apps
 * unless the default app already uses the same project. registerClientFirebase needs a logged-in
 * session; it sets up Firebase, turns the asynchronous token task into an Observable through
 * FcmTokenSource and sends the token with updatePushToken on the io scheduler.
 * unregisterClientFirebase sends the token to deletePushToken with a Bearer credential and deletes
 * all Firebase apps once the server reports success.
 */
package com.ui.android.cmpts.push

import app.core.log.AnalyticsTracker
import android.content.Context
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.ui.uid.manager.R
import com.privovio.basebusiness.DomainConstants
import com.privovio.basebusiness.api.AccountRemoteSource
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.basebusiness.preferences.AppPreferences
import com.privovio.basebusiness.repo.AppRepository
import com.privovio.basebusiness.result.handleResult
import com.privovio.data.models.JsonResult
import com.privovio.data.models.iot.PushTokenParam
import com.privovio.data.models.notification.GoogleServices
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PushManager {
    /**
     * Filled by injection; reading any of these lateinit fields before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var mContext: Context
    @Inject lateinit var mPushConfig: AppRepository
    @Inject lateinit var mAccountManager: SessionManager
    @Inject lateinit var mDoorAccessRepository: AccountRemoteSource
    @Inject lateinit var mAppPreference: AppPreferences

    init {
        logger.info("PushHttpService init")
    }
    val isLoggedIn: Boolean
        get() = mAccountManager.isLoggedIn

    /**
     * Each subscription starts a new token request and emits exactly one value, then completes. A
     * failure never reaches onError; it arrives as an empty string, so subscribers test for
     * emptiness instead.
     */
    private object FcmTokenSource : ObservableOnSubscribe<String> {
        private class FcmTokenListener(private val emitter: ObservableEmitter<String>) : OnCompleteListener<String> {

            override fun onComplete(task: Task<String>) {
                if (task.isSuccessful) {
                    val data = task.result
                    if (!data.isNullOrEmpty()) {
                        emitter.onNext(data)
                        emitter.onComplete()
                        return
                    }
                }

                // Reached both when the task failed and when it succeeded with a null or empty
                // token.
                logger.warn("fail to get firebase token")
                emitter.onNext("")
                emitter.onComplete()
            }
        }

        override fun subscribe(emitter: ObservableEmitter<String>) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener(FcmTokenListener(emitter))
        }
    }

    /**
     * Turns the server reply into a plain completion, or an error carrying the reply's msg when
     * isSuccess is false.
     */
    private object RegisterResultMapper : Function<JsonResult<Void>, CompletableSource> {
        override fun apply(voidJsonResult: JsonResult<Void>): CompletableSource {
            return if (voidJsonResult.isSuccess) Completable.complete() else Completable.error(Exception(voidJsonResult.msg))
        }
    }
    private object RegisterSuccessAction: Action {
        override fun run() {
            logger.info("registerClientFirebase success")
        }
    }
    private object RegisterErrorAction: Consumer<Throwable> {
        override fun accept(e: Throwable?) {
            logger.info("registerClientFirebase fail")
        }
    }

    /**
     * Attached with doOnError on the delete request, so it logs before the error travels on to the
     * subscriber.
     */
    private object UnregisterErrorConsumer: Consumer<Throwable> {
        override fun accept(e: Throwable?) {
            logger.info("unregisterClientFirebase fail")
        }
    }

    private object UnregisterSuccessAction: Action {
        override fun run() {
            logger.info("unregisterClientFirebase success")
        }
    }
    /**
     * Error handler of the subscription made when subscribeNow is true.
     */
    private object UnregisterErrorAction: Consumer<Throwable> {
        override fun accept(e: Throwable?) {
            logger.info("unregisterClientFirebase fail")
        }
    }
    /**
     * Attached with doOnNext, so it logs on every reply received, before UnregisterResultMapper
     * checks isSuccess.
     */
    private object UnregisterResultConsumer: Consumer<JsonResult<Void>> {
        override fun accept(voidJsonResult: JsonResult<Void>) {
            logger.info("unregisterClientFirebase success")
        }
    }
    private object UnregisterResultMapper :  Function<JsonResult<Void>, CompletableSource> {
        override fun apply(voidJsonResult: JsonResult<Void>): CompletableSource {
            return if (voidJsonResult.isSuccess) Completable.complete() else Completable.error(Exception(voidJsonResult.msg))
        }
    }

    private fun createFcmTokenObservable(): Observable<String> {
        logger.info("getChannelFcmToken")
        return Observable.create(FcmTokenSource)
    }

    /**
     * For example, an alpha or alphaAlias domain loads passport_bea20, pii loads uid_pii, and
     * every other domain also loads passport_bea20.
     */
    fun initFirebase() {
        val domainType = mAppPreference.apiDomain
        timber.log.Timber.d("domain = $domainType")
        // Pick the bundled google-services config that matches the API domain
        val id = if (domainType == DomainConstants.Domains.alpha.getEnv() || domainType == DomainConstants.Domains.alphaAlias.getEnv()) {
            R.raw.passport_bea20
        } else if (domainType == DomainConstants.Domains.pii.getEnv()) {
            R.raw.uid_pii
        } else if (domainType == DomainConstants.Domains.proto.getEnv()) {
            R.raw.passport_bea20
        } else if (domainType == DomainConstants.Domains.dogfood.getEnv()) {
            R.raw.passport_bea20
        } else {
            R.raw.passport_bea20
        }
        val inputStream = mContext.resources.openRawResource(id)
        val jsonText = inputStream.bufferedReader().use { it.readText() }
        val googleServices = Gson().fromJson(jsonText, GoogleServices::class.java)
        // When no client entry matches the running package name, the method returns and leaves the
        // Firebase apps as they were.
        val googleServicesConfig = googleServices.client.firstOrNull { child -> child.clientInfo.androidClientInfo.packageName == mContext.packageName }
        if (googleServicesConfig == null) {
            timber.log.Timber.i("cant find fit packet token in google config json. abort!!!")
            return
        }
        // apiKey.first() throws NoSuchElementException when the matched client lists no API key.
        val builder: FirebaseOptions.Builder = FirebaseOptions.Builder()
                .setGcmSenderId(googleServices.projectInfo.projectNumber)
                .setDatabaseUrl(googleServices.projectInfo.firebaseURL)
                .setProjectId(googleServices.projectInfo.projectID)
                .setStorageBucket(googleServices.projectInfo.storageBucket)
                .setApplicationId(googleServicesConfig.clientInfo.mobilesdkAppID)
                .setApiKey(googleServicesConfig.apiKey.first().currentKey)

        // A default app that is already set up for the same project id is kept, so repeated calls
        // do nothing.
        if (isFirebaseInitialized) {
            val firstInstance = FirebaseApp.getInstance()
            val options = firstInstance.options
            if (options.projectId == googleServices.projectInfo.projectID) {
                timber.log.Timber.d("same Firebase App ignore!!!")
                return
            }
        }
        // All apps are deleted first because initializeApp refuses to create the default app while
        // one with that name still exists.
        val firebaseApps = FirebaseApp.getApps(mContext)
        for (app in firebaseApps) {
            app.delete()
        }
        FirebaseApp.initializeApp(mContext, builder.build())
        timber.log.Timber.d("FirebaseApp init called")
    }

    fun registerClient(): Unit {
        logger.info("registerClient")
        registerClientFirebase()
    }

    fun unregisterClientFirebase(subscribeNow: Boolean): Completable {
        // Returns at once without Firebase or without a stored credential, because there is no
        // token or authorization to send.
        if (!isFirebaseInitialized) return Completable.complete()
        logger.info("unregisterClientFirebase")
        val storedCredential = mAccountManager.storedCredential
        if (storedCredential.isNullOrEmpty()) {
            logger.info("null user token,ignore")
            return Completable.complete()
        }
        val userAccessToken = "Bearer " + mAccountManager.storedCredential
        // An empty token, which is how FcmTokenSource reports failure, completes without any
        // request.
        var rxSetup = createFcmTokenObservable().flatMapCompletable { fcmToken ->
            if (fcmToken.isNullOrEmpty()) {
                Completable.complete()
            } else
                mDoorAccessRepository.deletePushToken("FIREBASE", fcmToken, userAccessToken)
                        .subscribeOn(Schedulers.io())
                        .doOnNext(UnregisterResultConsumer)
                        .doOnError(UnregisterErrorConsumer)
                        .flatMapCompletable(UnregisterResultMapper)
                        .doOnComplete{
                            // Runs only after UnregisterResultMapper completed, that is, when the
                            // server accepted the deletion.
                            val firebaseApps = FirebaseApp.getApps(mContext)
                            for (app in firebaseApps) {
                                app.delete()
                            }
                        }
        }
        // Run the unregistration here and hand back an already completed Completable
        if (subscribeNow) {
            // The subscription's Disposable is not kept, and the caller gets an already completed
            // Completable. With subscribeNow false, nothing runs until the caller subscribes, and
            // each subscription fetches the token and sends the delete again.
            rxSetup.subscribe(UnregisterSuccessAction, UnregisterErrorAction)
            rxSetup = Completable.complete()
        }
        return rxSetup
    }

    fun registerClientFirebase() {
        logger.info("registerClientFirebase")
        // A logged-out session returns without setting up Firebase or fetching a token.
        if (!isLoggedIn) return
        initFirebase()
        createFcmTokenObservable()
                .flatMapCompletable { fcmToken ->
                    if (fcmToken.isNullOrEmpty()) {
                        // Throwing inside the flatMapCompletable mapper turns the empty token into
                        // an onError, which reaches RegisterErrorAction.
                        throw Exception()
                    }
                    mDoorAccessRepository.updatePushToken(PushTokenParam("FIREBASE", fcmToken, null, "uid.app"))
                            .subscribeOn(Schedulers.io())
                            .handleResult()
                            .flatMapCompletable(RegisterResultMapper)
                }.subscribe(RegisterSuccessAction, RegisterErrorAction)
    }

    companion object FirebaseHelper {
        /**
         * Shared by the class and all its nested objects through the companion.
         */
        private val logger = AnalyticsTracker.getInstance().getLogger("http", "PushHttpService")

        /**
         * Does not wait for the token: it returns the result only when the task has already
         * completed successfully at call time. Otherwise, including while the task is still
         * pending, it returns "not init".
         */
        fun getFirebaseToken(): String {
            if (isFirebaseInitialized) {
                val firebaseMessaging = FirebaseMessaging.getInstance()
                val task = firebaseMessaging.token
                if (task.isSuccessful) {
                    return task.result.toString()
                }
            }
            return "not init"
        }

        val isFirebaseInitialized: Boolean
            get() {
                return try {
                    // getInstance throws IllegalStateException when no app named "[DEFAULT]"
                    // exists; the catch turns that into false.
                    FirebaseApp.getInstance("[DEFAULT]") != null
                } catch (e: Exception) {
                    false
                }
            }
    }
}
