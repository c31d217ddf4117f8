package com.ui.android.ui.navigation

import com.privovio.basebusiness.model.Flag
import h.a.a.f_2
import org.greenrobot.eventbus.EventBus

/**
 * Posts the same Flag as the confirm listener, so subscribers cannot tell cancel from confirm.
 */
object CancelClickListener : f_2.m_2 {

    override fun a(dialog: f_2, action: h.a.a.b) {
        EventBus.getDefault().post(Flag())
    }
}
