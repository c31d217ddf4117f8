package com.ui.android.ui.main

import android.content.Context
import android.content.Intent
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.basebusiness.preferences.AppPreferences
import com.privovio.basebusiness.viewmodel.BaseViewModel
import com.privovio.data.models.app.ExpireInfo
import com.ui.android.api.DashboardRepository
import common.framework.core.device.DeviceInfo
import io.reactivex.schedulers.Schedulers
import java.util.LinkedList

/**
 * Main screen logic: keeps the queue of tip dialogs the screen shows one after another
 * (101 set-PIN tip, 102 announcement, 103 rooted-device notice, 104 plan expiry), loads the
 * announcement and reads the extras of the intents that open the screen.
 */
class MainViewModel(
    initialState: MainViewState,
    private val accountManager: SessionManager,
    private val appToast: ErrorToaster,
    private val context: Context,
    private val dashboardRepository: DashboardRepository,
    private val appPreference: AppPreferences,
    private val gson: Gson
) : BaseViewModel<MainViewState>(initialState) {

    private val pendingTips = LinkedList<Pair<Int, Any?>>()

    init {
        // The rooted-device notice comes first, unless the user chose to ignore the check.
        if (!appPreference.isIgnoreRootCheck() && DeviceInfo.isRooted(context)) {
            enqueueTip(TIP_ROOT_NOTICE, null)
        }
        enqueueTip(TIP_SET_PIN, null)
    }

    /** Takes the next tip to show, or null when none is left. */
    fun pollPendingTip(): Pair<Int, Any?>? = synchronized(pendingTips) { pendingTips.poll() }

    /** Drops every queued tip, so nothing more is shown (used before logging out). */
    fun clearEventQueue() {
        synchronized(pendingTips) { pendingTips.clear() }
        setState { copy(pendingTipCount = 0) }
    }

    /** Fetches the current announcement and queues it; AnnouncementDialog decides whether it is new. */
    fun loadAnnouncement() {
        dashboardRepository.getAnnouncements()
            .subscribeOn(Schedulers.io())
            .execute { request ->
                val bean = request()?.data
                if (bean != null && request.complete) {
                    enqueueTip(TIP_ANNOUNCEMENT, bean)
                }
                copy(announcementRequest = request, pendingTipCount = pendingTips.size)
            }
    }

    /**
     * A push notification opens the screen with its payload: the notifications tab is selected.
     * A plan-expiry payload ("expire_info", JSON) queues the expiry dialog.
     */
    fun handleNotificationIntent(intent: Intent?) {
        val extras = intent?.extras ?: return
        extras.getString(EXTRA_EXPIRE_INFO)?.let { json ->
            try {
                gson.fromJson(json, ExpireInfo::class.java)?.let { enqueueTip(TIP_EXPIRE, it) }
            } catch (e: JsonSyntaxException) {
                appToast.showToast(e.message)
            }
        }
        if (extras.containsKey(EXTRA_PAYLOAD) || extras.containsKey(EXTRA_NOTIFICATION_ID)) {
            setState { copy(enterFromMessage = true) }
        } else {
            setState { copy(enterFromMessage = false, pendingTipCount = pendingTips.size) }
        }
    }

    private fun enqueueTip(code: Int, payload: Any?) {
        synchronized(pendingTips) { pendingTips.add(code to payload) }
        setState { copy(pendingTipCount = pendingTips.size) }
    }

    interface MainViewModelFactory {
        fun create(initialState: MainViewState): MainViewModel
    }

    companion object : MvRxViewModelFactory<MainViewModel, MainViewState> {
        const val TIP_SET_PIN = 101
        const val TIP_ANNOUNCEMENT = 102
        const val TIP_ROOT_NOTICE = 103
        const val TIP_EXPIRE = 104
        const val EXTRA_PAYLOAD = "payload"
        const val EXTRA_NOTIFICATION_ID = "notificationId"
        const val EXTRA_EXPIRE_INFO = "expire_info"

        override fun create(viewModelContext: ViewModelContext, state: MainViewState): MainViewModel {
            // Created only from MainActivity, whose injected factory holds the dependencies.
            val activity = (viewModelContext as ActivityViewModelContext).activity as MainActivity
            return activity.viewModelFactory.create(state)
        }
    }
}
