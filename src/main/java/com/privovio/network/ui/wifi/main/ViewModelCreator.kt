/*
 * Supplies, as a Function0, an MvRx view model for AccessWifiViewState scoped to the given
 * activity and its activity arguments. The key class's name is passed as the lookup key. On each
 * call, the returned view model is also subscribed so every state change makes the activity
 * redraw.
 */
package com.privovio.network.ui.wifi.main

import androidx.fragment.app.FragmentActivity
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.privovio.library.mvrx._activityArgsProvider
import kotlin.reflect.KClass

class ViewModelCreator(
    private val activity: FragmentActivity,
    private val viewModelKClass: KClass<out BaseMvRxViewModel<AccessWifiViewState>>,
    private val keyKClass: KClass<*>,
    ) : Function0<BaseMvRxViewModel<AccessWifiViewState>> {

    override fun invoke(): BaseMvRxViewModel<AccessWifiViewState> {
        // The subscriber casts the activity to MvRxView, so the activity must implement it, or
        // each state update throws ClassCastException.
        return MvRxViewModelProvider.get(
            viewModelKClass.java,
            AccessWifiViewState::class.java,
            ActivityViewModelContext(activity, activity._activityArgsProvider()),
            keyKClass.java.name,
        ).apply {
            // 监听 State
            subscribe(activity, subscriber = { (activity as MvRxView).postInvalidate() })
        }
    }

}
