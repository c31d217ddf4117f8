/*
 * Posts a newly created UserLifecycleChangedEvent on the default EventBus whenever this Action
 * runs.
 */
package com.privovio.user.ui.selectuser.department

import com.privovio.user.worker.UserLifecycleChangedEvent
import io.reactivex.functions.Action
import org.greenrobot.eventbus.EventBus

internal object EnableEventPoster : Action {
    override fun run() {
        EventBus.getDefault().post(UserLifecycleChangedEvent())
    }
}
