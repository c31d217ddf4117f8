/*
 * Rx Action that posts a new RoomState on the default EventBus when run.
 */
package com.ui.access.ui.device.detail

import com.ui.access.voip.room.RoomState
import org.greenrobot.eventbus.EventBus

internal object PostRefreshEvent : io.reactivex.functions.Action {
    override fun run() {
        EventBus.getDefault().post(RoomState())
    }

}
