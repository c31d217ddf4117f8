package com.ui.android.ui.navigation

import com.privovio.basebusiness.model.Flag
import h.a.a.f_2
import org.greenrobot.eventbus.EventBus

/**
 * Posts a plain Flag on the default EventBus when the dialog is confirmed.
 */
object ConfirmClickListener : f_2.m_2 {

    override fun a(dialog: f_2, action: h.a.a.b) {
        EventBus.getDefault().post(Flag())
    }
}
